package app.social

import app.base.BaseFragment
import app.tabs.TabPagerAdapter

/** The social tab: its pager holds one feed page per tab. */
class SocialFragment : BaseFragment() {
    lateinit var pagerAdapter: TabPagerAdapter
}
