package app.ui.prompts

/**
 * Kinds of prompt the app can show; NOTHING means none.
 */
enum class PromptType {
    NOTHING, NORMAL_UPDATE, RATE, InAppReview, ADS_TYPE
}
