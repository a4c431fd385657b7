/*
 * Holds the fields of a suggestion, each defaulting to empty, and checks them, returning a message
 * with a pass flag.
 */
package com.belrifen.domain.models

import android.util.Patterns

data class Suggestion(

    val security_code: String = "",
    val user_name: String = "",
    val user_email: String = "",
    val type: String = "",
    val txt: String = ""

) {
    /**
     * Checks run in order and stop at the first failure, returning its message with false.
     * security_code is never checked. An empty message with true means every check passed.
     */
    fun isInformationFilledCorrectly(): Pair<String, Boolean> {
        when {
            user_name.isEmpty() -> {
                return Pair("لا يمكن ترك إسم المستخدم فارغ", false)
            }
            user_email.isEmpty() -> {
                return Pair("لا يمكن ترك البريد الإلكتروني فارغ", false)
            }

            !Patterns.EMAIL_ADDRESS.matcher(user_email).matches() -> {
                return Pair("البريد الإلكتروني خاطئ", false)
            }

            type.isEmpty() -> {
                return Pair("يرجى إختيار نوع الاقتراح", false)
            }

            txt.isEmpty() -> {
                return Pair("يرجى كتابة نص الرسالة", false)
            }
            else -> {
                return Pair("", true)
            }
        }
    }

}
