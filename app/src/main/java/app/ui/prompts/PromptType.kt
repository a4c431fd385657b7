package app.ui.prompts

/**
 * Kinds of prompt the app can show, and the answers LATER and NEVER; NOTHING means none.
 */
enum class PromptType {
    NOTHING, NORMAL_UPDATE, RATE, InAppReview, ADS_TYPE, LATER, NEVER
}
