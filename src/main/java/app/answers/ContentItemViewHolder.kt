package app.answers

/** The screen that shows an answer list's feed: the social tab. */
typealias ContentItemViewHolder = SocialTabFragment
