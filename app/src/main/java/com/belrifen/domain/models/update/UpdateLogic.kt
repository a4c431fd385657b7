package com.belrifen.domain.models.update

import com.belrifen.domain.models.AppSettings

import i.d.a.a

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
            if (isEqualOrHigher(a(currentAppVersion), version)) {
                return UpdateInfo.None
            }
            // Mandatory while forcedUntil is equal to or above the current version, so an equal
            // version still forces.
            return if (isEqualOrHigher(a(update.forcedUntil), currentAppVersion)) {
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
    private fun isEqualOrHigher(version1: a, version2: String): Boolean {
        val parsedVersion2 = a(version2)
        // h decides first; i is compared only when h ties.
        val majorDiff = version1.h compareTo parsedVersion2.h
        return if (majorDiff == 0) (version1.i compareTo parsedVersion2.i) >= 0
        else (majorDiff >= 0)
    }

}
