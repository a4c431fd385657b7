package app.data

import android.app.Application
import app.util.Labeled

/** The application the data tests run in: the build values that App gives, without App's SDKs. */
class TestApp : Application(), Labeled {
    override val title = "2.0.0"
    override val subtitle = "test-security-code"
    override val description = "com.belrifen.crepe"
}
