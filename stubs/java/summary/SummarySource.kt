// Stand-in for androidx.preference's Preference.SummaryProvider (preference is not served).
package summary

import androidx.preference.Preference

interface SummarySource {
    fun getSummary(preference: Preference): CharSequence?
}
