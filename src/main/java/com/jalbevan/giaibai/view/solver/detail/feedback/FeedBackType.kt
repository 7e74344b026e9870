package com.jalbevan.giaibai.view.solver.detail.feedback

/** What a feedback report is about: a content of the solver. */
enum class FeedBackType {
    CONTENT
}
