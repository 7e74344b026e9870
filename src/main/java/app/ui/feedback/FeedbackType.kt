package app.ui.feedback

/** The feedback subject is com.jalbevan.giaibai.view.solver.detail.feedback.FeedBackType. */
typealias FeedbackType = com.jalbevan.giaibai.view.solver.detail.feedback.FeedBackType
