package app.remote.moshi

import com.squareup.moshi.Moshi

/**
 * Holds the [Moshi] instance.
 */
class MoshiHolder(val moshi: Moshi)
