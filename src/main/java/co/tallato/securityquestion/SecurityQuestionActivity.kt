/*
 * Runs one question-and-answer round with the toolbar in up-arrow mode. The question text comes
 * from TallatoSDK at creation, and the save button checks the field before sending the answer.
 */
package co.tallato.securityquestion

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import co.tallato.R
import co.tallato.base.MasterActivity
import co.tallato.sdk.TallatoSDK

/** Asks the SDK's security question and saves the answer through the SDK, then closes. */
class SecurityQuestionActivity : MasterActivity() {

    override fun useHamburgerMenu(): Boolean = false

    override fun getLayoutRes(): Int = R.layout.activity_security_question

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbarTitle = getString(R.string.security_question_title)
        findViewById<TextView>(R.id.securityQuestion).text = TallatoSDK.getSecurityQuestion()
        findViewById<Button>(R.id.saveAnswer).setOnClickListener { save() }
    }

    private fun save() {
        val answerField = findViewById<EditText>(R.id.securityAnswer)
        // The answer is trimmed first, so one made only of spaces counts as empty and never
        // reaches the SDK.
        val answer = answerField.text.toString().trim()
        if (answer.isEmpty()) {
            answerField.error = getString(R.string.security_question_answer_required)
            return
        }
        // On success the screen closes; on failure it stays open with the SDK's message as the
        // field's error, so the user can try again.
        TallatoSDK.answerSecurityQuestion(answer, object : TallatoSDK.Callback<Void?> {
            override fun onSuccess(result: Void?) = finish()

            override fun onError(error: TallatoSDK.Error) {
                answerField.error = error.message
            }
        })
    }
}
