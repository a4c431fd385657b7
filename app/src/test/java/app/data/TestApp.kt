package app.data

import android.app.Application
import app.util.BuildValuesProvider

/** The application the data tests run in: the build values that App gives, without App's SDKs. */
class TestApp : Application(), BuildValuesProvider {
    override val versionName = "2.0.0"
    override val securityCode = "test-security-code"
    override val appPackageName = "com.belrifen.crepe"
}
