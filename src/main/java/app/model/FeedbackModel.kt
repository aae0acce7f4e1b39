package app.model

import app.feedback.FeedbackType

object FeedbackModel {
    /**
     * What the feedback form holds when it is submitted: the chosen type and description, the
     * station shown, the stored attachment/station value, the booking and order chosen and the
     * contact. Texts are taken as shown, so unset fields are empty.
     */
    data class FeedbackInput(
        val feedbackType: FeedbackType,
        val feedbackDesc: String = "",
        val chooseStation: String = "",
        val attachmentIds: String = "",
        val chooseAppointment: String = "",
        val chooseOrder: String = "",
        val contact: String = "",
    )
}
