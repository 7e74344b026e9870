package app.feed

/** The social feed's tabs under the name the feed pages use. */
typealias FeedTab = com.jalbevan.giaibai.view.social.TabSocialEnum
