package com.belrifen.domain.models.update

import com.belrifen.domain.models.AppSettings

import i.d.a.Version

class UpdateLogic(private val currentAppVersion: String) {

    /**
    This function sort how the update must show (Normal or Mandatory).
    None: the latest version installed.
    Normal: Must show it.
    Mandatory: must show it then close the app.
     */
    fun calculateUpdateInfo(settings: AppSettings): UpdateInfo {
        settings.apply {
            if (update == null) return UpdateInfo.None

            // Already on the settings version or newer, so nothing is shown.
            if (isEqualOrHigher(Version(currentAppVersion), version)) {
                return UpdateInfo.None
            }
            // Mandatory while forcedUntil is equal to or above the current version, so an equal
            // version still forces.
            return if (isEqualOrHigher(Version(update.forcedUntil), currentAppVersion)) {
                UpdateInfo.Mandatory(
                    forcedUntil = update.forcedUntil,
                    msg = update.message,
                    url = update.updateUrl,
                )
            } else {
                UpdateInfo.Normal(msg = update.message, url = update.updateUrl)
            }
        }
    }

    /**
     * compare two version using [compareTo]
     */
    private fun isEqualOrHigher(version1: Version, version2: String): Boolean {
        val parsedVersion2 = Version(version2)
        // major decides first; minor is compared only when major ties.
        val majorDiff = version1.major compareTo parsedVersion2.major
        return if (majorDiff == 0) (version1.minor compareTo parsedVersion2.minor) >= 0
        else (majorDiff >= 0)
    }

}
