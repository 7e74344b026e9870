/*
 * Shows the invite dialog: it builds the layout, binds a fragment-scoped CodeViewModel, sets the
 * invite text from FeatureFlags, and asks the repository for an invite link. InviteActionHandler
 * then stores the link or reports the error through the view.
 */
package app.invite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.LoadingFragment
import app.databinding.IconTextBinding
import app.support.FeatureFlags
import com.jalbevan.giaibai.R

class InviteFragment : LoadingFragment() {
    private lateinit var binding: IconTextBinding
    lateinit var viewModel: CodeViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gives the dialog a theme without a background.
        setStyle(STYLE_NORMAL, R.style.AppTheme_Dialog_NoBackground)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflater comes from the host activity rather than the passed inflater.
        val layoutInflater = LayoutInflater.from(activity)
        binding = DataBindingUtil.inflate<IconTextBinding>(
            layoutInflater,
            R.layout.code_item,
            container,
            false
        )
        // ViewModelProvider(this) scopes the view model to this fragment.
        viewModel = ViewModelProvider(this).get(CodeViewModel::class.java)
        // The handler calls view.onError, so view must be set before subscribing.
        viewModel.view = this
        viewModel.inviteText.set(FeatureFlags.getInstance().getString("text_invite_friend"))

        val v = viewModel
        val o = v.userRepository.getInviteLink()
        val observer = o.subscribe(InviteActionHandler(v, 0)::invoke, InviteActionHandler(v, 1)::invoke)
        // The subscription is kept in the view model's disposables.
        v.disposables.add(observer)
        binding.model = viewModel
        return binding.root
    }
}
