/*
 * Turns Android layout resource ids into data-binding objects for this app's layouts. layoutIds
 * maps each resource id to a local index from 1 to 124. getDataBinder checks the root view's tag,
 * then sends the index to one of three factory methods in blocks of 50. Each factory confirms that
 * the tag names the expected layout before it builds a binding. getLayoutId works in the other
 * direction, from a tag string back to a resource id, by pairing layoutIds with layoutNames, so
 * the map, the name array and the switch cases must agree on every index. collectDependencies adds
 * one more mapper from the androidx library.
 */
package com.jalbevan.giaibai;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.MapperBindings;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.isseiaoki.simplecropview.CropImageView;
import com.jalbevan.giaibai.view.custom.BottomSheetViewPager;
import com.jalbevan.giaibai.view.custom.FingerPaintImageView;
import com.skydoves.powerspinner.PowerSpinnerView;

import app.databinding.AccountLockBinding;
import app.databinding.ActivityHistoryItemBinding;
import app.databinding.ActivityHistoryItemBinding2;
import app.databinding.ActivityHistoryListBinding;
import app.databinding.CameraOverlayBinding2;
import app.databinding.ActivitySocialDetailBinding;
import app.databinding.ActivitySolverDetailBindingImpl;
import app.databinding.AdminRefreshBinding;
import app.databinding.AnswerItemBinding;
import app.databinding.AnswerItemBinding2;
import app.databinding.BottomSheetTabsImplBinding;
import app.databinding.CameraScanBinding2;
import app.databinding.CardListBinding;
import app.databinding.CheckBoxItemBinding;
import app.databinding.ChipContainerBinding;
import app.databinding.ClickableCardBinding;
import app.databinding.ClickableItemsBinding;
import app.databinding.CodeItemBinding;
import app.databinding.ContentPageBinding;
import app.databinding.CropImageScreenBinding;
import app.databinding.DiamondBalanceBinding;
import app.databinding.DrataDorBinding;
import app.databinding.DialogLoseBinding;
import app.databinding.DialogPaintPhotoBinding;
import app.databinding.DocumentContentBinding;
import app.databinding.DocumentItemBinding2;
import app.databinding.DocumentSectionBinding2;
import app.databinding.EditProfileBinding;
import app.databinding.EventResultItemBinding;
import app.databinding.ExamResultBinding;
import app.databinding.FeedbackBinding;
import app.databinding.FilterDialogBinding;
import app.databinding.FlappyGameBinding;
import app.databinding.FragmentScanResultOutbookBinding;
import app.databinding.FragmentScanResultOutbookErrorBinding;
import app.databinding.FragmentScanResultTranslateBinding;
import app.databinding.FragmentSpinGameBinding;
import app.databinding.FragmentUserHomeBinding;
import app.databinding.FrameVisibilityBinding;
import app.databinding.GameHeaderBinding;
import app.databinding.GameItemBinding;
import app.databinding.GameTitleBinding;
import app.databinding.GiftCodeFragmentBinding;
import app.databinding.GiftCodeItemBinding;
import app.databinding.HomeFragmentBinding;
import app.databinding.HomeFragmentBinding2;
import app.databinding.HomeHeaderBinding2;
import app.databinding.IconTitleBinding;
import app.databinding.ImageFrameBindingImpl;
import app.databinding.ImageOverlayBinding;
import app.databinding.ImageTextBinding2;
import app.databinding.ImageTextRowBinding;
import app.databinding.InAppProductItemBinding;
import app.databinding.InfoItemBinding;
import app.databinding.ItemAnswerBinding;
import app.databinding.ItemBanBinding;
import app.databinding.ItemSelectionBinding;
import app.databinding.KeypadBinding;
import app.databinding.KnifeShootGameBinding;
import app.databinding.MainActivityBinding;
import app.databinding.MultiLevelIncludeBinding;
import app.databinding.MyDiamondBinding;
import app.databinding.NewsFeedBinding;
import app.databinding.NotificationBinding;
import app.databinding.NotificationItemBinding;
import app.databinding.NotificationsBinding;
import app.databinding.PageRefreshBindingImpl;
import app.databinding.PhotoItemBinding;
import app.databinding.PickSubtitleBindingImpl;
import app.databinding.PickTitleBindingImpl;
import app.databinding.PostAttachmentBinding;
import app.databinding.PostDetailBinding;
import app.databinding.PostDetailBinding2;
import app.databinding.PostItemBinding2;
import app.databinding.PreviewOverlayBinding;
import app.databinding.PrizeContentBinding;
import app.databinding.ProductTitleBinding;
import app.databinding.ProfileFragmentBinding;
import app.databinding.ProfileFragmentBinding2;
import app.databinding.ProfileTabBinding2;
import app.databinding.ProgressFrameBinding2;
import app.databinding.ProgressListBindingImpl;
import app.databinding.QuestItemBinding;
import app.databinding.RankFragmentBinding;
import app.databinding.RankItemBinding;
import app.databinding.RankRewardBinding;
import app.databinding.RankingBinding;
import app.databinding.RecyclerKeyboardBinding;
import app.databinding.RedeemableProductItemBinding;
import app.databinding.RedeemableProductItemBinding2;
import app.databinding.RedeemableResultItemBinding;
import app.databinding.RedeemableTicketBinding;
import app.databinding.ScanItemBinding;
import app.databinding.ScanResultBindingImpl;
import app.databinding.SearchInputBinding;
import app.databinding.SelectableItemBinding;
import app.databinding.ShareTabBinding;
import app.databinding.ShimmerFrameBinding;
import app.databinding.ShimmerLayoutBinding;
import app.databinding.ShimmerLoadingBinding;
import app.databinding.ShimmerVisibilityBinding;
import app.databinding.SignInOptionsBinding;
import app.databinding.SimpleStateBinding;
import app.databinding.SingleLinearBinding;
import app.databinding.SingleTextItemBinding;
import app.databinding.SpinnerListBindingImpl;
import app.databinding.SplashBinding;
import app.databinding.TabbedPagerBinding;
import app.databinding.TabsBinding2;
import app.databinding.TextFieldBinding;
import app.databinding.TextLabelBinding;
import app.databinding.TextPairItemBinding;
import app.databinding.TextPairItemBindingImpl;
import app.databinding.TicketInfoBinding;
import app.databinding.TicketMethodBinding;
import app.databinding.TitleBinding;
import app.databinding.TitleSubtitleViewBinding;
import app.databinding.UserHeaderBinding;
import app.databinding.UserHeaderBinding2;
import app.databinding.UserInfoBinding;
import app.databinding.UserMenuBinding;
import app.databinding.UserProfileBindingImpl;
import app.databinding.VipPriceBinding;
import app.databinding.WebPageBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout resource ids to the local binding index (1..124).
    public static final SparseIntArray layoutIds = new SparseIntArray(124);

    static {
        // Keys are layout resource ids and need not be consecutive; there are gaps, for example
        // between 2131558445 and 2131558473. The values must run from 1 to 124 with no gap or
        // repeat. Value 0 would read as absent in getDataBinder, and each value must have a case in the method
        // that the / 50 dispatch in getDataBinder selects for it. Putting an existing key again replaces its
        // earlier value. The capacity hint of 124 matches the number of entries.
        layoutIds.put(2131558428, 1);
        layoutIds.put(2131558429, 2);
        layoutIds.put(2131558430, 3);
        layoutIds.put(2131558431, 4);
        layoutIds.put(2131558432, 5);
        layoutIds.put(2131558433, 6);
        layoutIds.put(2131558434, 7);
        layoutIds.put(2131558435, 8);
        layoutIds.put(2131558436, 9);
        layoutIds.put(2131558437, 10);
        layoutIds.put(2131558438, 11);
        layoutIds.put(2131558439, 12);
        layoutIds.put(2131558440, 13);
        layoutIds.put(2131558441, 14);
        layoutIds.put(2131558442, 15);
        layoutIds.put(2131558443, 16);
        layoutIds.put(2131558444, 17);
        layoutIds.put(2131558445, 18);
        layoutIds.put(2131558473, 19);
        // 2131558499 follows a second gap, after 2131558473. Index 20 pairs with layoutNames[20],
        // "dialog_confirm", and with case 20 in createBindingForLayoutId, which checks for
        // "layout/dialog_confirm_0".
        layoutIds.put(2131558499, 20);
        layoutIds.put(2131558500, 21);
        layoutIds.put(2131558501, 22);
        layoutIds.put(2131558502, 23);
        layoutIds.put(2131558503, 24);
        layoutIds.put(2131558504, 25);
        layoutIds.put(2131558505, 26);
        layoutIds.put(2131558506, 27);
        layoutIds.put(2131558507, 28);
        layoutIds.put(2131558508, 29);
        layoutIds.put(2131558509, 30);
        layoutIds.put(2131558510, 31);
        layoutIds.put(2131558511, 32);
        layoutIds.put(2131558512, 33);
        layoutIds.put(2131558513, 34);
        layoutIds.put(2131558514, 35);
        layoutIds.put(2131558515, 36);
        layoutIds.put(2131558516, 37);
        layoutIds.put(2131558517, 38);
        layoutIds.put(2131558518, 39);
        layoutIds.put(2131558519, 40);
        // 2131558520 has no entry, so index 41 goes to 2131558521. Its case checks
        // "layout/dialog_paint_photo_0", and layoutNames[41] is "dialog_paint_photo", so
        // getDataBinder and getLayoutId agree on this layout.
        layoutIds.put(2131558521, 41);
        layoutIds.put(2131558522, 42);
        layoutIds.put(2131558523, 43);
        layoutIds.put(2131558524, 44);
        layoutIds.put(2131558525, 45);
        layoutIds.put(2131558526, 46);
        layoutIds.put(2131558527, 47);
        layoutIds.put(2131558528, 48);
        layoutIds.put(2131558529, 49);
        // Index 50 is the last one sent to createBindingForLayoutId, because (50 - 1) / 50 is 0.
        layoutIds.put(2131558530, 50);
        // Index 51 gives (51 - 1) / 50 = 1, so this resource id is handled by
        // createBindingForLayoutIndex, not by the first factory.
        layoutIds.put(2131558531, 51);
        layoutIds.put(2131558532, 52);
        layoutIds.put(2131558533, 53);
        layoutIds.put(2131558534, 54);
        // 2131558535 and 2131558536 have no entry. layoutIds.get returns 0 for them and
        // getDataBinder returns null.
        layoutIds.put(2131558537, 55);
        layoutIds.put(2131558538, 56);
        layoutIds.put(2131558539, 57);
        layoutIds.put(2131558540, 58);
        layoutIds.put(2131558541, 59);
        layoutIds.put(2131558542, 60);
        layoutIds.put(2131558543, 61);
        layoutIds.put(2131558544, 62);
        layoutIds.put(2131558545, 63);
        layoutIds.put(2131558546, 64);
        layoutIds.put(2131558547, 65);
        layoutIds.put(2131558548, 66);
        layoutIds.put(2131558549, 67);
        layoutIds.put(2131558550, 68);
        layoutIds.put(2131558551, 69);
        layoutIds.put(2131558552, 70);
        layoutIds.put(2131558553, 71);
        layoutIds.put(2131558554, 72);
        layoutIds.put(2131558555, 73);
        layoutIds.put(2131558556, 74);
        layoutIds.put(2131558557, 75);
        // 2131558558 and 2131558559 are skipped. Index 76 continues the sequence, so local indices
        // stay consecutive even where resource ids do not.
        layoutIds.put(2131558560, 76);
        layoutIds.put(2131558561, 77);
        layoutIds.put(2131558562, 78);
        layoutIds.put(2131558563, 79);
        layoutIds.put(2131558564, 80);
        layoutIds.put(2131558565, 81);
        layoutIds.put(2131558567, 82);
        layoutIds.put(2131558569, 83);
        layoutIds.put(2131558570, 84);
        layoutIds.put(2131558571, 85);
        layoutIds.put(2131558573, 86);
        layoutIds.put(2131558575, 87);
        layoutIds.put(2131558576, 88);
        layoutIds.put(2131558577, 89);
        layoutIds.put(2131558578, 90);
        layoutIds.put(2131558579, 91);
        layoutIds.put(2131558580, 92);
        layoutIds.put(2131558581, 93);
        layoutIds.put(2131558582, 94);
        layoutIds.put(2131558583, 95);
        layoutIds.put(2131558584, 96);
        layoutIds.put(2131558586, 97);
        layoutIds.put(2131558588, 98);
        layoutIds.put(2131558589, 99);
        // Index 100 gives 99 / 50 = 1 and is the last one handled by createBindingForLayoutIndex.
        layoutIds.put(2131558590, 100);
        // Index 101 gives 100 / 50 = 2, so this id and all later ones go to
        // createBindingForLayoutIndex2.
        layoutIds.put(2131558591, 101);
        layoutIds.put(2131558592, 102);
        layoutIds.put(2131558593, 103);
        layoutIds.put(2131558594, 104);
        layoutIds.put(2131558595, 105);
        layoutIds.put(2131558596, 106);
        layoutIds.put(2131558597, 107);
        layoutIds.put(2131558598, 108);
        layoutIds.put(2131558599, 109);
        layoutIds.put(2131558600, 110);
        layoutIds.put(2131558601, 111);
        layoutIds.put(2131558602, 112);
        layoutIds.put(2131558603, 113);
        layoutIds.put(2131558604, 114);
        layoutIds.put(2131558605, 115);
        layoutIds.put(2131558606, 116);
        layoutIds.put(2131558607, 117);
        layoutIds.put(2131558608, 118);
        // The ids jump from 2131558608 to 2131558732, so the 123 ids between them have no entry
        // and get no binding here.
        layoutIds.put(2131558732, 119);
        layoutIds.put(2131558733, 120);
        layoutIds.put(2131558734, 121);
        layoutIds.put(2131558735, 122);
        layoutIds.put(2131558736, 123);
        // 124 is the highest index, and (124 - 1) / 50 = 2. A new layout must take index 125, a
        // layoutNames entry at index 125 and a case 125 in createBindingForLayoutIndex2, which the
        // dispatch already routes there. A put with an index above 150 would give block 3, which
        // getDataBinder does not handle.
        layoutIds.put(2131558737, 124);
    }

    // The layouts' names by local index (1..124), as the factory methods check their tags.
    private static final String[] layoutNames = {
        null, "activity_activity_history", "activity_admin", "activity_camera",
        "activity_edit_profile", "activity_flappy_game", "activity_history",
        "activity_knife_shoot_game", "activity_login", "activity_main", "activity_my_diamond",
        "activity_notification", "activity_profile", "activity_scan", "activity_social_detail",
        "activity_solver_detail", "activity_spin_game", "activity_suggest", "activity_webview",
        "chip_filter_remove", "dialog_confirm", "dialog_create_post", "dialog_crop_photo",
        "dialog_edit_photo", "dialog_error", "dialog_event_result", "dialog_feedback",
        "dialog_filter_newfeed", "dialog_fragment_buy_diamond", "dialog_fragment_game_rank",
        "dialog_fragment_gift_code", "dialog_fragment_invite", "dialog_fragment_redeem_card",
        "dialog_fragment_redeem_ticket", "dialog_fragment_redeem_vip",
        "dialog_fragment_ticket_to_diamond", "dialog_fragment_user_block",
        "dialog_fragment_vip_to_diamond", "dialog_info", "dialog_input_code_invite", "dialog_lose",
        "dialog_paint_photo", "dialog_photo_comment", "dialog_pick_category", "dialog_pick_class",
        "dialog_redeem_confirm", "dialog_redeem_succed", "dialog_report", "dialog_robot",
        "dialog_scan_result", "dialog_search_page", "dialog_setting", "dialog_succed",
        "dialog_term", "dialog_user_activity_detail", "fragment_document_page", "fragment_game",
        "fragment_game_rank_page", "fragment_notification_system", "fragment_notification_user",
        "fragment_page_feed", "fragment_page_scan_result_outbook", "fragment_pick_content_page",
        "fragment_ranking", "fragment_ranking_page", "fragment_scan_result_inbook",
        "fragment_scan_result_outbook", "fragment_scan_result_outbook_error",
        "fragment_scan_result_translate", "fragment_scan_result_web",
        "fragment_scan_result_web_detail", "fragment_setting", "fragment_social",
        "fragment_solver", "fragment_ticket", "holder_profile", "include_holder_newfeed",
        "include_is_wait_update", "include_no_question", "include_no_theory",
        "include_nodata_newfeed", "include_number_keyboard", "item_admin", "item_answer",
        "item_buy_diamond", "item_category", "item_create_post_function", "item_diamond",
        "item_diamond_to_vip", "item_document", "item_document_chap", "item_document_content",
        "item_event_history", "item_game", "item_game_ranking", "item_gift_code_method",
        "item_header", "item_history", "item_loading", "item_notification_system",
        "item_notification_user", "item_outbook_inapp_answer", "item_photo", "item_pick_question",
        "item_pick_theory", "item_question", "item_ranking", "item_redeemable_product",
        "item_redeemable_ticket", "item_scanner_menu", "item_search", "item_social",
        "item_suggest", "item_suggest_content", "item_suggest_page", "item_ticket",
        "item_ticket_method", "item_user_block", "item_vip_to_diamond", "sheet_category_type",
        "sheet_more_func", "sheet_pick_content", "sheet_pick_diamond", "sheet_pick_sugest_content",
        "sheet_pick_ticket"
    };

    /**
     * Each call returns a new one-element list holding a new instance of the androidx
     * base-adapters mapper. The data-binding runtime also consults the mappers listed here, so
     * layout ids this class does not know can still be resolved by that one.
     */
    @Override
    public final List collectDependencies() {
        // The capacity of 1 matches the single add below. Raw List and ArrayList types are used,
        // so no element type is checked at compile time.
        List collectedMappers = new ArrayList(1);
        collectedMappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return collectedMappers;
    }

    /**
     * Handles indices 1 to 50 for getDataBinder. tag is the root view's tag and must equal the case's
     * "layout/..._0" string exactly. Any other value, including a non-String object, which
     * String.equals never matches, throws IllegalArgumentException naming the layout and the
     * received tag.
     */
    public static ViewDataBinding createBindingForLayoutId(int localizedLayoutId, View view, Object tag) {
        // Every case has one of two shapes. In the first, the root view goes to a one-argument
        // binding constructor and the case does nothing more. In the second, the case maps the
        // view tree into a slot array, builds the binding from chosen slots, sets its flag field
        // to -1L, clears tags, stores the binding on the root and calls invalidateAll. A case of
        // the second shape must keep that order.
        switch(localizedLayoutId) {
            case  1: {
                // The literal is the receiver of equals, so a null tag gives false instead of a
                // NullPointerException. getDataBinder has already rejected null before calling here.
                if ("layout/activity_activity_history_0".equals(tag)) {
                    // Index 1 gives ActivityHistoryListBinding. Only the root view is passed, so
                    // any lookup of child views is left to that constructor.
                    return new ActivityHistoryListBinding(view);
                }
                // The message concatenates tag through String.valueOf, so a non-String tag shows
                // its toString text. For example, an Integer tag 7 gives "Received: 7".
                throw new IllegalArgumentException("The tag for activity_activity_history is invalid. Received: " + tag);
            }
            // The tag string for each index is "layout/" + layoutNames[index] + "_0", the same
            // rule getLayoutId uses, so renaming a layout means changing both this literal and the
            // array entry.
            case  2: {
                if ("layout/activity_admin_0".equals(tag)) {
                    // Index 2, activity_admin, builds AdminRefreshBinding from the root view
                    // alone.
                    return new AdminRefreshBinding(view);
                }
                // For example, passing the tag "layout/activity_camera_0" while at index 2 throws
                // "The tag for activity_admin is invalid. Received: layout/activity_camera_0".
                throw new IllegalArgumentException("The tag for activity_admin is invalid. Received: " + tag);
            }
            case  3: {
                if ("layout/activity_camera_0".equals(tag)) {
                    // Asks for 6 slots using CameraOverlayBinding2's id table. The casts below
                    // expect a ConstraintLayout at slot 0 and these view types at slots 1 to 5.
                    // Any other type throws ClassCastException before the binding exists.
                    Object[] bindings = MapperBindings.mapBindings(view, 6, null, CameraOverlayBinding2.sViewsWithIds);
                    ImageView imageView = (ImageView) bindings[4];
                    AppCompatImageView firstIcon = (AppCompatImageView) bindings[2];
                    AppCompatImageView secondIcon = (AppCompatImageView) bindings[5];
                    AppCompatImageView thirdIcon = (AppCompatImageView) bindings[3];
                    PreviewView previewView = (PreviewView) bindings[1];
                    // The arguments take slots 4, 2, 5, 3 and 1, in that order, not slot order. A
                    // change to the constructor must be matched here argument by argument.
                    CameraOverlayBinding2 binding = new CameraOverlayBinding2(null, view, imageView, firstIcon, secondIcon, thirdIcon, previewView);
                    // -1L has all 64 bits of the long set, so every flag bit this binding tests is
                    // already set when invalidateAll runs below.
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    // Stores the binding on the root view once its fields are in place. Every
                    // mapped case makes this call, or the keyed view.setTag call instead, at this
                    // same point.
                    MapperBindings.setRootTag(binding, view);
                    // Runs last, after the flags, tags and root link are set, so it acts on a
                    // fully built binding.
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
            }
            // Index 4's literal is built from layoutNames[4], "activity_edit_profile". Getting the
            // two out of step breaks getLayoutId for this layout.
            case  4: {
                if ("layout/activity_edit_profile_0".equals(tag)) {
                    // The constructor gets the root view alone. This factory does no slot mapping
                    // for this layout.
                    return new EditProfileBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
            }
            case  5: {
                // Case 5 is reached only through key 2131558432, which layoutIds maps to 5.
                if ("layout/activity_flappy_game_0".equals(tag)) {
                    return new FlappyGameBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_flappy_game is invalid. Received: " + tag);
            }
            case  6: {
                if ("layout/activity_history_0".equals(tag)) {
                    // Four slots using ProgressListBindingImpl.PROGRESS_IDS, the one id table here
                    // named neither sViewsWithIds nor viewIds. Slot 0 is expected to be a
                    // LinearLayout.
                    Object[] bindings = MapperBindings.mapBindings(view, 4, null, ProgressListBindingImpl.PROGRESS_IDS);
                    AppCompatImageView backIcon = (AppCompatImageView) bindings[1];
                    // A view that is not a ProgressBar at slot 3 would throw ClassCastException
                    // here, before any binding exists.
                    ProgressBar progressBar = (ProgressBar) bindings[3];
                    RecyclerView recyclerView = (RecyclerView) bindings[2];
                    // The constructor takes the progress bar from slot 3 before the list from slot
                    // 2.
                    ProgressListBindingImpl binding = new ProgressListBindingImpl(null, view, progressBar, recyclerView);
                    // The flag field is named mDirtyFlags in this class. The name varies by
                    // binding class, so a copied case must use the field its own class declares.
                    binding.mDirtyFlags = -1L;
                    ((LinearLayout) bindings[0]).setTag(null);
                    MapperBindings.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
            }
            case  7: {
                // Index 7's literal comes from layoutNames[7], "activity_knife_shoot_game".
                if ("layout/activity_knife_shoot_game_0".equals(tag)) {
                    return new KnifeShootGameBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_knife_shoot_game is invalid. Received: " + tag);
            }
            case  8: {
                // Index 8 pairs activity_login with SignInOptionsBinding. The match is by index,
                // not by any likeness of names.
                if ("layout/activity_login_0".equals(tag)) {
                    return new SignInOptionsBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            }
            case  9: {
                if ("layout/activity_main_0".equals(tag)) {
                    // Five slots. Slot 0 is read as a ConstraintLayout and passed to the
                    // constructor, whereas in cases 3 and 22 slot 0 is only cast to clear its tag.
                    Object[] bindings = MapperBindings.mapBindings(view, 5, null, MainActivityBinding.sViewsWithIds);
                    ImageView imageView = (ImageView) bindings[4];
                    FrameLayout frameLayout = (FrameLayout) bindings[1];
                    View divider = (View) bindings[3];
                    ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                    BottomNavigationView bottomNavigation = (BottomNavigationView) bindings[2];
                    // The arguments take slots 4, 1, 3, 0 and 2: image, frame, divider, root, then
                    // the bottom navigation view.
                    MainActivityBinding binding = new MainActivityBinding(null, view, imageView, frameLayout, divider, rootLayout, bottomNavigation);
                    binding.mDirtyFlags = -1L;
                    // The tag is cleared through the binding's mainLayout field, not through slot
                    // 0 as in the neighbouring cases.
                    binding.mainLayout.setTag(null);
                    MapperBindings.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            case  10: {
                if ("layout/activity_my_diamond_0".equals(tag)) {
                    // Index 10 builds MyDiamondBinding from the root view alone.
                    return new MyDiamondBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_my_diamond is invalid. Received: " + tag);
            }
            case  11: {
                if ("layout/activity_notification_0".equals(tag)) {
                    // Five slots from TabbedPagerBinding's table. Slots 3, 2 and 4 (divider, tab
                    // layout and pager) go to the constructor.
                    Object[] bindings = MapperBindings.mapBindings(view, 5, null, TabbedPagerBinding.sViewsWithIds);
                    AppCompatImageView backIcon = (AppCompatImageView) bindings[1];
                    View divider = (View) bindings[3];
                    // Slot 2 must be a material TabLayout and slot 4 a ViewPager from
                    // androidx.viewpager, or the casts throw.
                    TabLayout tabLayout = (TabLayout) bindings[2];
                    ViewPager viewPager = (ViewPager) bindings[4];
                    TabbedPagerBinding binding = new TabbedPagerBinding(null, view, divider, tabLayout, viewPager);
                    // The root's tag is cleared just after this, while the tab and pager views
                    // keep theirs.
                    binding.mDirtyFlags = -1L;
                    ((LinearLayout) bindings[0]).setTag(null);
                    MapperBindings.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
            }
            case  12: {
                if ("layout/activity_profile_0".equals(tag)) {
                    // Index 12, activity_profile, builds ProfileFragmentBinding2. Case 21 builds
                    // ProfileFragmentBinding, a separate class.
                    return new ProfileFragmentBinding2(view);
                }
                throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
            }
            case  13: {
                if ("layout/activity_scan_0".equals(tag)) {
                    // Index 13 uses CameraScanBinding2 with the root view only. Index 3 uses
                    // CameraOverlayBinding2 with mapped slots.
                    return new CameraScanBinding2(view);
                }
                throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
            }
            case  14: {
                if ("layout/activity_social_detail_0".equals(tag)) {
                    // Index 14's tag literal derives from layoutNames[14],
                    // "activity_social_detail".
                    return new ActivitySocialDetailBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_social_detail is invalid. Received: " + tag);
            }
            case  15: {
                if ("layout/activity_solver_detail_0".equals(tag)) {
                    // Index 15 hands the root to ActivitySolverDetailBindingImpl.
                    return new ActivitySolverDetailBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for activity_solver_detail is invalid. Received: " + tag);
            }
            case  16: {
                if ("layout/activity_spin_game_0".equals(tag)) {
                    // Index 16, activity_spin_game, builds FragmentSpinGameBinding.
                    return new FragmentSpinGameBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_spin_game is invalid. Received: " + tag);
            }
            case  17: {
                if ("layout/activity_suggest_0".equals(tag)) {
                    // Four slots from ShimmerLoadingBinding's table. Slot 1 is the
                    // ShimmerFrameLayout and slot 3 the list.
                    Object[] bindings = MapperBindings.mapBindings(view, 4, null, ShimmerLoadingBinding.sViewsWithIds);
                    AppCompatImageView backIcon = (AppCompatImageView) bindings[2];
                    RecyclerView recyclerView = (RecyclerView) bindings[3];
                    ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) bindings[1];
                    // The constructor takes the list from slot 3 before the shimmer layout from
                    // slot 1.
                    ShimmerLoadingBinding binding = new ShimmerLoadingBinding(null, view, recyclerView, shimmerLayout);
                    binding.mDirtyFlags = -1L;
                    ((LinearLayout) bindings[0]).setTag(null);
                    // Besides slot 0, this case also clears the shimmer layout's tag, read back
                    // through the binding's field.
                    binding.shimmerLayout.setTag(null);
                    MapperBindings.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for activity_suggest is invalid. Received: " + tag);
            }
            case  18: {
                if ("layout/activity_webview_0".equals(tag)) {
                    // Four slots from WebPageBinding's table. The title TextView at slot 2 and the
                    // WebView at slot 3 go to the constructor.
                    Object[] bindings = MapperBindings.mapBindings(view, 4, null, WebPageBinding.sViewsWithIds);
                    AppCompatImageView backIcon = (AppCompatImageView) bindings[1];
                    TextView titleText = (TextView) bindings[2];
                    WebView webView = (WebView) bindings[3];
                    WebPageBinding binding = new WebPageBinding(null, view, titleText, webView);
                    // This class keeps its flags in pendingFlags. Other classes here use
                    // mDirtyFlags, dirtyFlags, or a setDirtyFlags method as in case 92.
                    binding.pendingFlags = -1L;
                    ((LinearLayout) bindings[0]).setTag(null);
                    MapperBindings.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
            }
            case  19: {
                if ("layout/chip_filter_remove_0".equals(tag)) {
                    // Index 19 is the first layout after the gap in resource ids and builds
                    // ChipContainerBinding.
                    return new ChipContainerBinding(view);
                }
                throw new IllegalArgumentException("The tag for chip_filter_remove is invalid. Received: " + tag);
            }
            case  20: {
                if ("layout/dialog_confirm_0".equals(tag)) {
                    // Five slots. The message is at slot 1, the Lottie animation at 2, the
                    // negative text at 3 and the positive text at 4. Any other view type at these
                    // slots throws ClassCastException.
                    Object[] bindings = MapperBindings.mapBindings(view, 5, null, TextFieldBinding.sViewsWithIds);
                    LottieAnimationView animationView = (LottieAnimationView) bindings[2];
                    TextView positiveText = (TextView) bindings[4];
                    TextView negativeText = (TextView) bindings[3];
                    TextView messageText = (TextView) bindings[1];
                    // The arguments run positive (slot 4), negative (slot 3), message (slot 1).
                    // Case 46 reads positive and negative from the opposite slots, so the two
                    // layouts cannot share one case.
                    TextFieldBinding binding = new TextFieldBinding(null, view, positiveText, negativeText, messageText);
                    binding.pendingFlags = -1L;
                    ((LinearLayout) bindings[0]).setTag(null);
                    // The message view's tag is cleared as well as slot 0's, so both of those
                    // views end with null tags.
                    messageText.setTag(null);
                    MapperBindings.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
            }
            case  21: {
                if ("layout/dialog_create_post_0".equals(tag)) {
                    // Index 21, dialog_create_post, builds ProfileFragmentBinding from the root
                    // view alone.
                    return new ProfileFragmentBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_create_post is invalid. Received: " + tag);
            }
            case  22: {
                if ("layout/dialog_crop_photo_0".equals(tag)) {
                    // Five slots. Slot 1 is a CropImageView from the simplecropview library, slots
                    // 2 and 4 are icons and slot 3 is a TextView.
                    Object[] bindings = MapperBindings.mapBindings(view, 5, null, CropImageScreenBinding.sViewsWithIds);
                    CropImageView cropImageView = (CropImageView) bindings[1];
                    AppCompatImageView firstIcon = (AppCompatImageView) bindings[2];
                    TextView titleText = (TextView) bindings[3];
                    AppCompatImageView secondIcon = (AppCompatImageView) bindings[4];
                    // The arguments run in slot order, 1 to 4.
                    CropImageScreenBinding binding = new CropImageScreenBinding(null, view, cropImageView, firstIcon, titleText, secondIcon);
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    MapperBindings.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for dialog_crop_photo is invalid. Received: " + tag);
            }
            case  23: {
                if ("layout/dialog_edit_photo_0".equals(tag)) {
                    // Six slots. Slot 1 is an ImageView, slots 2, 3 and 4 are icons and slot 5 is
                    // a TextView.
                    Object[] bindings = MapperBindings.mapBindings(view, 6, null, ImageOverlayBinding.sViewsWithIds);
                    ImageView photoImage = (ImageView) bindings[1];
                    AppCompatImageView firstIcon = (AppCompatImageView) bindings[2];
                    AppCompatImageView secondIcon = (AppCompatImageView) bindings[4];
                    TextView titleText = (TextView) bindings[5];
                    AppCompatImageView thirdIcon = (AppCompatImageView) bindings[3];
                    // The arguments take slots 1, 2, 4, 5 and 3. thirdIcon comes from slot 3 but
                    // is the last argument.
                    ImageOverlayBinding binding = new ImageOverlayBinding(null, view, photoImage, firstIcon, secondIcon, titleText, thirdIcon);
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    MapperBindings.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for dialog_edit_photo is invalid. Received: " + tag);
            }
            case  24: {
                if ("layout/dialog_error_0".equals(tag)) {
                    // Four slots, the same arrangement as cases 38, 40 and 52: message at slot 1,
                    // animation at slot 2, button text at slot 3.
                    Object[] bindings = MapperBindings.mapBindings(view, 4, null, TextPairItemBinding.sViewsWithIds);
                    LottieAnimationView animationView = (LottieAnimationView) bindings[2];
                    TextView buttonText = (TextView) bindings[3];
                    TextView messageText = (TextView) bindings[1];
                    // The constructor takes the button text from slot 3 before the message from
                    // slot 1.
                    TextPairItemBinding binding = new TextPairItemBinding(null, view, buttonText, messageText);
                    binding.mDirtyFlags = -1L;
                    ((LinearLayout) bindings[0]).setTag(null);
                    // The message view's tag is cleared along with slot 0's before the binding is
                    // stored on the root.
                    messageText.setTag(null);
                    MapperBindings.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for dialog_error is invalid. Received: " + tag);
            }
            case  25: {
                if ("layout/dialog_event_result_0".equals(tag)) {
                    // Index 25, dialog_event_result, builds EventResultItemBinding.
                    return new EventResultItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_event_result is invalid. Received: " + tag);
            }
            case  26: {
                if ("layout/dialog_feedback_0".equals(tag)) {
                    // Index 26 builds FeedbackBinding with no slot mapping in this factory.
                    return new FeedbackBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_feedback is invalid. Received: " + tag);
            }
            case  27: {
                if ("layout/dialog_filter_newfeed_0".equals(tag)) {
                    // Index 27's literal is built from layoutNames[27], "dialog_filter_newfeed".
                    return new FilterDialogBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_filter_newfeed is invalid. Received: " + tag);
            }
            case  28: {
                if ("layout/dialog_fragment_buy_diamond_0".equals(tag)) {
                    // Index 28, dialog_fragment_buy_diamond, builds UserHeaderBinding2. Index 72
                    // builds UserHeaderBinding, a separate class.
                    return new UserHeaderBinding2(view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_buy_diamond is invalid. Received: " + tag);
            }
            case  29: {
                if ("layout/dialog_fragment_game_rank_0".equals(tag)) {
                    // Index 29 builds GameTitleBinding from the root view alone.
                    return new GameTitleBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_game_rank is invalid. Received: " + tag);
            }
            case  30: {
                if ("layout/dialog_fragment_gift_code_0".equals(tag)) {
                    // Index 30's tag string comes from layoutNames[30],
                    // "dialog_fragment_gift_code".
                    return new GiftCodeFragmentBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_gift_code is invalid. Received: " + tag);
            }
            case  31: {
                if ("layout/dialog_fragment_invite_0".equals(tag)) {
                    // Index 31, dialog_fragment_invite, builds CodeItemBinding.
                    return new CodeItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_invite is invalid. Received: " + tag);
            }
            case  32: {
                if ("layout/dialog_fragment_redeem_card_0".equals(tag)) {
                    // Index 32 builds GameHeaderBinding.
                    return new GameHeaderBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_redeem_card is invalid. Received: " + tag);
            }
            case  33: {
                if ("layout/dialog_fragment_redeem_ticket_0".equals(tag)) {
                    // Index 33, dialog_fragment_redeem_ticket, builds HomeHeaderBinding2.
                    return new HomeHeaderBinding2(view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_redeem_ticket is invalid. Received: " + tag);
            }
            case  34: {
                if ("layout/dialog_fragment_redeem_vip_0".equals(tag)) {
                    // Index 34 builds UserProfileBindingImpl from the root view.
                    return new UserProfileBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_redeem_vip is invalid. Received: " + tag);
            }
            case  35: {
                if ("layout/dialog_fragment_ticket_to_diamond_0".equals(tag)) {
                    // Index 35 builds ClickableCardBinding.
                    return new ClickableCardBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_ticket_to_diamond is invalid. Received: " + tag);
            }
            case  36: {
                if ("layout/dialog_fragment_user_block_0".equals(tag)) {
                    // Index 36, dialog_fragment_user_block, builds AccountLockBinding. Index 117,
                    // item_user_block, uses a separate mapped case.
                    return new AccountLockBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_user_block is invalid. Received: " + tag);
            }
            case  37: {
                if ("layout/dialog_fragment_vip_to_diamond_0".equals(tag)) {
                    // Index 37 builds UserInfoBinding.
                    return new UserInfoBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_vip_to_diamond is invalid. Received: " + tag);
            }
            case  38: {
                if ("layout/dialog_info_0".equals(tag)) {
                    // Here the id table is TitleSubtitleViewBinding.viewIds, a differently named
                    // field from the sViewsWithIds used by most mapped cases.
                    Object[] bindings = MapperBindings.mapBindings(view, 4, null, TitleSubtitleViewBinding.viewIds);
                    LottieAnimationView animationView = (LottieAnimationView) bindings[2];
                    TextView buttonText = (TextView) bindings[3];
                    TextView messageText = (TextView) bindings[1];
                    // The arguments are the button text (slot 3) and the message (slot 1), the
                    // same order as case 24.
                    TitleSubtitleViewBinding binding = new TitleSubtitleViewBinding(null, view, buttonText, messageText);
                    binding.mDirtyFlags = -1L;
                    ((LinearLayout) bindings[0]).setTag(null);
                    messageText.setTag(null);
                    MapperBindings.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for dialog_info is invalid. Received: " + tag);
            }
            case  39: {
                if ("layout/dialog_input_code_invite_0".equals(tag)) {
                    // Index 39, dialog_input_code_invite, builds SearchInputBinding.
                    return new SearchInputBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_input_code_invite is invalid. Received: " + tag);
            }
            case  40: {
                if ("layout/dialog_lose_0".equals(tag)) {
                    // Four slots from DialogLoseBinding's own table, with the same slot
                    // arrangement as cases 24 and 38.
                    Object[] bindings = MapperBindings.mapBindings(view, 4, null, DialogLoseBinding.sViewsWithIds);
                    LottieAnimationView animationView = (LottieAnimationView) bindings[2];
                    TextView buttonText = (TextView) bindings[3];
                    TextView messageText = (TextView) bindings[1];
                    DialogLoseBinding binding = new DialogLoseBinding(null, view, buttonText, messageText);
                    binding.mDirtyFlags = -1L;
                    ((LinearLayout) bindings[0]).setTag(null);
                    // The message tag is cleared through the binding's messageText field. Cases
                    // 24, 38 and 52 clear it through the local variable.
                    binding.messageText.setTag(null);
                    MapperBindings.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for dialog_lose is invalid. Received: " + tag);
            }
            case  41: {
                if ("layout/dialog_paint_photo_0".equals(tag)) {
                    // Seven slots, as in case 48. Slot 1 is the app's FingerPaintImageView, slot 5
                    // a seek bar and slot 6 a plain View.
                    Object[] bindings = MapperBindings.mapBindings(view, 7, null, DialogPaintPhotoBinding.sViewsWithIds);
                    FingerPaintImageView paintImage = (FingerPaintImageView) bindings[1];
                    AppCompatImageView firstIcon = (AppCompatImageView) bindings[2];
                    TextView titleText = (TextView) bindings[3];
                    AppCompatImageView secondIcon = (AppCompatImageView) bindings[4];
                    View colorView = (View) bindings[6];
                    AppCompatSeekBar seekBar = (AppCompatSeekBar) bindings[5];
                    // The constructor takes the plain View from slot 6 before the seek bar from
                    // slot 5, so the argument order differs from slot order at the end.
                    DialogPaintPhotoBinding binding = new DialogPaintPhotoBinding(null, view, paintImage, firstIcon, titleText, secondIcon, colorView, seekBar);
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    MapperBindings.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for dialog_paint_photo is invalid. Received: " + tag);
            }
            case  42: {
                if ("layout/dialog_photo_comment_0".equals(tag)) {
                    // Index 42, dialog_photo_comment, builds PostDetailBinding. Index 82 builds
                    // PostDetailBinding2.
                    return new PostDetailBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_photo_comment is invalid. Received: " + tag);
            }
            case  43: {
                if ("layout/dialog_pick_category_0".equals(tag)) {
                    // Three slots. Slot 1 is a PowerSpinnerView and slot 2 a RecyclerView.
                    Object[] bindings = MapperBindings.mapBindings(view, 3, null, SpinnerListBindingImpl.sViewsWithIds);
                    RecyclerView recyclerView = (RecyclerView) bindings[2];
                    PowerSpinnerView spinnerView = (PowerSpinnerView) bindings[1];
                    // The arguments put the list from slot 2 ahead of the spinner from slot 1.
                    SpinnerListBindingImpl binding = new SpinnerListBindingImpl(null, view, recyclerView, spinnerView);
                    // In this class the flag field is dirtyFlags.
                    binding.dirtyFlags = -1L;
                    ((LinearLayout) bindings[0]).setTag(null);
                    MapperBindings.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for dialog_pick_category is invalid. Received: " + tag);
            }
            case  44: {
                if ("layout/dialog_pick_class_0".equals(tag)) {
                    // Index 44, dialog_pick_class, builds ClickableItemsBinding.
                    return new ClickableItemsBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_pick_class is invalid. Received: " + tag);
            }
            case  45: {
                if ("layout/dialog_redeem_confirm_0".equals(tag)) {
                    // Index 45 builds RedeemableProductItemBinding2. Index 107 builds
                    // RedeemableProductItemBinding.
                    return new RedeemableProductItemBinding2(view);
                }
                throw new IllegalArgumentException("The tag for dialog_redeem_confirm is invalid. Received: " + tag);
            }
            case  46: {
                if ("layout/dialog_redeem_succed_0".equals(tag)) {
                    // Five slots. The message is at slot 1, the animation at 2, the positive text
                    // at 3 and the negative text at 4.
                    Object[] bindings = MapperBindings.mapBindings(view, 5, null, RedeemableResultItemBinding.sViewsWithIds);
                    LottieAnimationView animationView = (LottieAnimationView) bindings[2];
                    TextView positiveText = (TextView) bindings[3];
                    TextView negativeText = (TextView) bindings[4];
                    TextView messageText = (TextView) bindings[1];
                    // Positive comes from slot 3 and negative from slot 4, the reverse of case
                    // 20's slots.
                    RedeemableResultItemBinding binding = new RedeemableResultItemBinding(null, view, positiveText, negativeText, messageText);
                    // pendingFlags is this class's flag field, as in cases 18 and 20.
                    binding.pendingFlags = -1L;
                    ((LinearLayout) bindings[0]).setTag(null);
                    messageText.setTag(null);
                    MapperBindings.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for dialog_redeem_succed is invalid. Received: " + tag);
            }
            case  47: {
                if ("layout/dialog_report_0".equals(tag)) {
                    // Index 47, dialog_report, builds AnswerItemBinding2.
                    return new AnswerItemBinding2(view);
                }
                throw new IllegalArgumentException("The tag for dialog_report is invalid. Received: " + tag);
            }
            case  48: {
                if ("layout/dialog_robot_0".equals(tag)) {
                    Object[] bindings = MapperBindings.mapBindings(view, 7, null, SplashBinding.sViewsWithIds);
                    AppCompatTextView submitText = (AppCompatTextView) bindings[6];
                    EditText inputText = (EditText) bindings[5];
                    AppCompatImageView closeIcon = (AppCompatImageView) bindings[1];
                    RadioButton firstOption = (RadioButton) bindings[3];
                    RadioButton secondOption = (RadioButton) bindings[4];
                    TextView titleText = (TextView) bindings[2];
                    SplashBinding binding = new SplashBinding(0, view, null);
                    binding.pendingFlags = -1L;
                    ((LinearLayout) bindings[0]).setTag(null);
                    MapperBindings.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for dialog_robot is invalid. Received: " + tag);
            }
            case  49: {
                if ("layout/dialog_scan_result_0".equals(tag)) {
                    // Index 49 builds ScanResultBindingImpl.
                    return new ScanResultBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for dialog_scan_result is invalid. Received: " + tag);
            }
            case  50: {
                if ("layout/dialog_search_page_0".equals(tag)) {
                    // Index 50 is the last index in this method. dialog_search_page builds
                    // RecyclerKeyboardBinding.
                    return new RecyclerKeyboardBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_search_page is invalid. Received: " + tag);
            }
        }
        // Reached only for an index outside 1 to 50. The / 50 dispatch in getDataBinder never passes one, so
        // only a direct caller can get this null.
        return null;
    }

    /**
     * Handles indices 51 to 100 for getDataBinder. viewContainers holds the root view's tag as passed by getDataBinder,
     * and the same exact-match rule applies.
     */
    private ViewDataBinding createBindingForLayoutIndex(int mLayoutId, View view, Object viewContainers) {
        // Indices 51 to 100 are here only because of the / 50 block split in getDataBinder. Moving
        // an index into another factory would also need that arithmetic to change.
        switch(mLayoutId) {
            case  51: {
                if ("layout/dialog_setting_0".equals(viewContainers)) {
                    // Index 51, the first of this block, builds UserMenuBinding for
                    // dialog_setting.
                    return new UserMenuBinding(view);
                }
                // For example, a tag of "layout/dialog_term_0" at index 51 throws "The tag for
                // dialog_setting is invalid. Received: layout/dialog_term_0".
                throw new IllegalArgumentException("The tag for dialog_setting is invalid. Received: " + viewContainers);
            }
            case  52: {
                if ("layout/dialog_succed_0".equals(viewContainers)) {
                    // Four slots, as in case 24, but using TextPairItemBindingImpl's table.
                    // TextPairItemBinding and TextPairItemBindingImpl are separate classes, each
                    // with its own table.
                    Object[] bindings = MapperBindings.mapBindings(view, 4, null, TextPairItemBindingImpl.sViewsWithIds);
                    LottieAnimationView animationView = (LottieAnimationView) bindings[2];
                    TextView buttonText = (TextView) bindings[3];
                    TextView messageText = (TextView) bindings[1];
                    // The arguments are the button text (slot 3) and the message (slot 1).
                    TextPairItemBindingImpl binding = new TextPairItemBindingImpl(null, view, buttonText, messageText);
                    binding.mDirtyFlags = -1L;
                    ((LinearLayout) bindings[0]).setTag(null);
                    messageText.setTag(null);
                    MapperBindings.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for dialog_succed is invalid. Received: " + viewContainers);
            }
            case  53: {
                if ("layout/dialog_term_0".equals(viewContainers)) {
                    // Three slots. Slot 1 is cast to TextView, and the AppCompatTextView at slot 2
                    // is the only view passed to the constructor.
                    Object[] bindings = MapperBindings.mapBindings(view, 3, null, SingleTextItemBinding.sViewsWithIds);
                    AppCompatTextView contentText = (AppCompatTextView) bindings[2];
                    TextView titleText = (TextView) bindings[1];
                    SingleTextItemBinding binding = new SingleTextItemBinding(null, view, contentText);
                    binding.mDirtyFlags = -1L;
                    ((LinearLayout) bindings[0]).setTag(null);
                    MapperBindings.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for dialog_term is invalid. Received: " + viewContainers);
            }
            case  54: {
                if ("layout/dialog_user_activity_detail_0".equals(viewContainers)) {
                    // Index 54 builds ActivityHistoryItemBinding. Index 92 builds
                    // ActivityHistoryItemBinding2 through a mapped case.
                    return new ActivityHistoryItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_user_activity_detail is invalid. Received: " + viewContainers);
            }
            case  55: {
                if ("layout/fragment_document_page_0".equals(viewContainers)) {
                    // Index 55, fragment_document_page, builds MultiLevelIncludeBinding.
                    return new MultiLevelIncludeBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_document_page is invalid. Received: " + viewContainers);
            }
            case  56: {
                if ("layout/fragment_game_0".equals(viewContainers)) {
                    // Index 56 builds HomeFragmentBinding2. Index 73 builds HomeFragmentBinding.
                    return new HomeFragmentBinding2(view);
                }
                throw new IllegalArgumentException("The tag for fragment_game is invalid. Received: " + viewContainers);
            }
            case  57: {
                if ("layout/fragment_game_rank_page_0".equals(viewContainers)) {
                    // Index 57 builds RankFragmentBinding.
                    return new RankFragmentBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_game_rank_page is invalid. Received: " + viewContainers);
            }
            case  58: {
                if ("layout/fragment_notification_system_0".equals(viewContainers)) {
                    // Index 58 builds PageRefreshBindingImpl.
                    return new PageRefreshBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for fragment_notification_system is invalid. Received: " + viewContainers);
            }
            case  59: {
                if ("layout/fragment_notification_user_0".equals(viewContainers)) {
                    // Index 59, fragment_notification_user, builds NotificationsBinding.
                    return new NotificationsBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_notification_user is invalid. Received: " + viewContainers);
            }
            case  60: {
                if ("layout/fragment_page_feed_0".equals(viewContainers)) {
                    // Index 60 builds NewsFeedBinding from the root view alone.
                    return new NewsFeedBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_page_feed is invalid. Received: " + viewContainers);
            }
            case  61: {
                if ("layout/fragment_page_scan_result_outbook_0".equals(viewContainers)) {
                    // Index 61, fragment_page_scan_result_outbook, builds PostAttachmentBinding.
                    // Index 66 is a separate layout with a similar name.
                    return new PostAttachmentBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_page_scan_result_outbook is invalid. Received: " + viewContainers);
            }
            case  62: {
                if ("layout/fragment_pick_content_page_0".equals(viewContainers)) {
                    // Index 62 builds ExamResultBinding.
                    return new ExamResultBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_pick_content_page is invalid. Received: " + viewContainers);
            }
            case  63: {
                if ("layout/fragment_ranking_0".equals(viewContainers)) {
                    // Index 63 builds TabsBinding2.
                    return new TabsBinding2(view);
                }
                throw new IllegalArgumentException("The tag for fragment_ranking is invalid. Received: " + viewContainers);
            }
            case  64: {
                if ("layout/fragment_ranking_page_0".equals(viewContainers)) {
                    // Index 64 builds RankingBinding.
                    return new RankingBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_ranking_page is invalid. Received: " + viewContainers);
            }
            case  65: {
                if ("layout/fragment_scan_result_inbook_0".equals(viewContainers)) {
                    // Index 65, fragment_scan_result_inbook, builds ProfileTabBinding2.
                    return new ProfileTabBinding2(view);
                }
                throw new IllegalArgumentException("The tag for fragment_scan_result_inbook is invalid. Received: " + viewContainers);
            }
            case  66: {
                if ("layout/fragment_scan_result_outbook_0".equals(viewContainers)) {
                    // Index 66's literal comes from layoutNames[66],
                    // "fragment_scan_result_outbook".
                    return new FragmentScanResultOutbookBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_scan_result_outbook is invalid. Received: " + viewContainers);
            }
            case  67: {
                if ("layout/fragment_scan_result_outbook_error_0".equals(viewContainers)) {
                    // Index 67 builds FragmentScanResultOutbookErrorBinding.
                    return new FragmentScanResultOutbookErrorBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_scan_result_outbook_error is invalid. Received: " + viewContainers);
            }
            case  68: {
                if ("layout/fragment_scan_result_translate_0".equals(viewContainers)) {
                    // Index 68 builds FragmentScanResultTranslateBinding.
                    return new FragmentScanResultTranslateBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_scan_result_translate is invalid. Received: " + viewContainers);
            }
            case  69: {
                if ("layout/fragment_scan_result_web_0".equals(viewContainers)) {
                    // Index 69, fragment_scan_result_web, builds PrizeContentBinding.
                    return new PrizeContentBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_scan_result_web is invalid. Received: " + viewContainers);
            }
            case  70: {
                if ("layout/fragment_scan_result_web_detail_0".equals(viewContainers)) {
                    // Three slots. The FrameLayout at slot 2 and the icon at slot 1 are passed
                    // frame first.
                    Object[] bindings = MapperBindings.mapBindings(view, 3, null, ImageFrameBindingImpl.sViewsWithIds);
                    FrameLayout frameLayout = (FrameLayout) bindings[2];
                    AppCompatImageView backIcon = (AppCompatImageView) bindings[1];
                    ImageFrameBindingImpl binding = new ImageFrameBindingImpl(null, view, frameLayout, backIcon);
                    // In this class the flag field is dirtyFlags.
                    binding.dirtyFlags = -1L;
                    ((LinearLayout) bindings[0]).setTag(null);
                    MapperBindings.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for fragment_scan_result_web_detail is invalid. Received: " + viewContainers);
            }
            case  71: {
                if ("layout/fragment_setting_0".equals(viewContainers)) {
                    // Requests one slot and passes no id table. Slot 0 is cast to LinearLayout
                    // only so that its tag can be cleared.
                    Object[] bindings = MapperBindings.mapBindings(view, 1, null, null);
                    SimpleStateBinding binding = new SimpleStateBinding(0, view, null);
                    binding.mDirtyFlags = -1L;
                    ((LinearLayout) bindings[0]).setTag(null);
                    MapperBindings.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + viewContainers);
            }
            case  72: {
                if ("layout/fragment_social_0".equals(viewContainers)) {
                    // Index 72, fragment_social, builds UserHeaderBinding.
                    return new UserHeaderBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_social is invalid. Received: " + viewContainers);
            }
            case  73: {
                if ("layout/fragment_solver_0".equals(viewContainers)) {
                    // Index 73, fragment_solver, builds HomeFragmentBinding.
                    return new HomeFragmentBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_solver is invalid. Received: " + viewContainers);
            }
            case  74: {
                if ("layout/fragment_ticket_0".equals(viewContainers)) {
                    // Index 74 builds FragmentUserHomeBinding.
                    return new FragmentUserHomeBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_ticket is invalid. Received: " + viewContainers);
            }
            case  75: {
                if ("layout/holder_profile_0".equals(viewContainers)) {
                    // Four slots. Here slot 0 is the ShimmerFrameLayout itself and is the only
                    // view passed to the constructor.
                    Object[] bindings = MapperBindings.mapBindings(view, 4, null, ShimmerLayoutBinding.sViewsWithIds);
                    ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) bindings[0];
                    TextView firstText = (TextView) bindings[1];
                    TextView secondText = (TextView) bindings[2];
                    TextView thirdText = (TextView) bindings[3];
                    ShimmerLayoutBinding binding = new ShimmerLayoutBinding(null, view, shimmerLayout);
                    binding.mDirtyFlags = -1L;
                    // Only slot 0's tag is cleared. The views at slots 1 to 3 are still cast to
                    // TextView, so each must be one or a ClassCastException follows.
                    shimmerLayout.setTag(null);
                    // data binding root tag
                    view.setTag(2131362118, binding);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for holder_profile is invalid. Received: " + viewContainers);
            }
            case  76: {
                if ("layout/include_holder_newfeed_0".equals(viewContainers)) {
                    // Two slots and no id table. Slot 0 is the ShimmerFrameLayout and slot 1 a
                    // LinearLayout, the reverse of cases where slot 0 is the root layout.
                    Object[] bindings = MapperBindings.mapBindings(view, 2, null, null);
                    ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) bindings[0];
                    ShimmerVisibilityBinding binding = new ShimmerVisibilityBinding(null, view, shimmerLayout);
                    binding.mDirtyFlags = -1L;
                    ((LinearLayout) bindings[1]).setTag(null);
                    // Both mapped views have their tags cleared: the LinearLayout at slot 1 just
                    // above, and the shimmer layout here.
                    shimmerLayout.setTag(null);
                    MapperBindings.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for include_holder_newfeed is invalid. Received: " + viewContainers);
            }
            case  77: {
                if ("layout/include_is_wait_update_0".equals(viewContainers)) {
                    // Two slots. The LinearLayout at slot 1 goes to the constructor, and the
                    // LinearLayout at slot 0 only has its tag cleared.
                    Object[] bindings = MapperBindings.mapBindings(view, 2, null, SingleLinearBinding.sViewsWithIds);
                    LinearLayout contentLayout = (LinearLayout) bindings[1];
                    SingleLinearBinding binding = new SingleLinearBinding(null, view, contentLayout);
                    binding.mDirtyFlags = -1L;
                    ((LinearLayout) bindings[0]).setTag(null);
                    MapperBindings.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for include_is_wait_update is invalid. Received: " + viewContainers);
            }
            case  78: {
                if ("layout/include_no_question_0".equals(viewContainers)) {
                    // Index 78 builds PickTitleBindingImpl.
                    return new PickTitleBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for include_no_question is invalid. Received: " + viewContainers);
            }
            case  79: {
                if ("layout/include_no_theory_0".equals(viewContainers)) {
                    // Index 79 builds PickSubtitleBindingImpl.
                    return new PickSubtitleBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for include_no_theory is invalid. Received: " + viewContainers);
            }
            case  80: {
                if ("layout/include_nodata_newfeed_0".equals(viewContainers)) {
                    // Index 80 builds FrameVisibilityBinding.
                    return new FrameVisibilityBinding(view);
                }
                throw new IllegalArgumentException("The tag for include_nodata_newfeed is invalid. Received: " + viewContainers);
            }
            case  81: {
                if ("layout/include_number_keyboard_0".equals(viewContainers)) {
                    // Index 81, include_number_keyboard, builds KeypadBinding.
                    return new KeypadBinding(view);
                }
                throw new IllegalArgumentException("The tag for include_number_keyboard is invalid. Received: " + viewContainers);
            }
            case  82: {
                if ("layout/item_admin_0".equals(viewContainers)) {
                    // Index 82, item_admin, builds PostDetailBinding2.
                    return new PostDetailBinding2(view);
                }
                throw new IllegalArgumentException("The tag for item_admin is invalid. Received: " + viewContainers);
            }
            case  83: {
                if ("layout/item_answer_0".equals(viewContainers)) {
                    // Index 83 builds ItemAnswerBinding. Index 101, item_outbook_inapp_answer,
                    // builds AnswerItemBinding.
                    return new ItemAnswerBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_answer is invalid. Received: " + viewContainers);
            }
            case  84: {
                if ("layout/item_buy_diamond_0".equals(viewContainers)) {
                    // Index 84, item_buy_diamond, builds InAppProductItemBinding.
                    return new InAppProductItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_buy_diamond is invalid. Received: " + viewContainers);
            }
            case  85: {
                if ("layout/item_category_0".equals(viewContainers)) {
                    // Three slots with PreviewOverlayBinding's table. The item LinearLayout is
                    // slot 0, the icon slot 1 and the title slot 2, the same arrangement as cases
                    // 86, 87 and 115.
                    Object[] bindings = MapperBindings.mapBindings(view, 3, null, PreviewOverlayBinding.sViewsWithIds);
                    AppCompatImageView iconImage = (AppCompatImageView) bindings[1];
                    LinearLayout itemLayout = (LinearLayout) bindings[0];
                    TextView titleText = (TextView) bindings[2];
                    // The arguments run icon, item layout, title, which is slot order 1, 0, 2.
                    PreviewOverlayBinding binding = new PreviewOverlayBinding(null, view, iconImage, itemLayout, titleText);
                    binding.mDirtyFlags = -1L;
                    // Only the item layout's tag is cleared here. Cases 86, 87 and 115 also clear
                    // the icon's and the title's.
                    itemLayout.setTag(null);
                    // data binding root tag
                    view.setTag(2131362118, binding);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + viewContainers);
            }
            case  86: {
                if ("layout/item_create_post_function_0".equals(viewContainers)) {
                    // The same three-slot arrangement as case 85, but with no id table, and all
                    // three mapped views have their tags cleared.
                    Object[] bindings = MapperBindings.mapBindings(view, 3, null, null);
                    AppCompatImageView iconImage = (AppCompatImageView) bindings[1];
                    LinearLayout itemLayout = (LinearLayout) bindings[0];
                    TextView titleText = (TextView) bindings[2];
                    // The arguments again take slots 1, 0, 2: icon, item layout, title.
                    IconTitleBinding binding = new IconTitleBinding(null, view, iconImage, itemLayout, titleText);
                    binding.mDirtyFlags = -1L;
                    iconImage.setTag(null);
                    itemLayout.setTag(null);
                    titleText.setTag(null);
                    // data binding root tag
                    view.setTag(2131362118, binding);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_create_post_function is invalid. Received: " + viewContainers);
            }
            case  87: {
                if ("layout/item_diamond_0".equals(viewContainers)) {
                    // The same arrangement as case 86; only the binding class,
                    // ItemSelectionBinding, differs.
                    Object[] bindings = MapperBindings.mapBindings(view, 3, null, null);
                    AppCompatImageView iconImage = (AppCompatImageView) bindings[1];
                    LinearLayout itemLayout = (LinearLayout) bindings[0];
                    TextView titleText = (TextView) bindings[2];
                    ItemSelectionBinding binding = new ItemSelectionBinding(null, view, iconImage, itemLayout, titleText);
                    binding.mDirtyFlags = -1L;
                    iconImage.setTag(null);
                    itemLayout.setTag(null);
                    titleText.setTag(null);
                    // data binding root tag
                    view.setTag(2131362118, binding);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_diamond is invalid. Received: " + viewContainers);
            }
            case  88: {
                if ("layout/item_diamond_to_vip_0".equals(viewContainers)) {
                    // Index 88, item_diamond_to_vip, builds DrataDorBinding.
                    return new DrataDorBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_diamond_to_vip is invalid. Received: " + viewContainers);
            }
            case  89: {
                if ("layout/item_document_0".equals(viewContainers)) {
                    // Index 89 builds DocumentItemBinding2.
                    return new DocumentItemBinding2(view);
                }
                throw new IllegalArgumentException("The tag for item_document is invalid. Received: " + viewContainers);
            }
            case  90: {
                if ("layout/item_document_chap_0".equals(viewContainers)) {
                    // Index 90, item_document_chap, builds DocumentSectionBinding2.
                    return new DocumentSectionBinding2(view);
                }
                throw new IllegalArgumentException("The tag for item_document_chap is invalid. Received: " + viewContainers);
            }
            case  91: {
                if ("layout/item_document_content_0".equals(viewContainers)) {
                    // Index 91 builds DocumentContentBinding.
                    return new DocumentContentBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_document_content is invalid. Received: " + viewContainers);
            }
            case  92: {
                if ("layout/item_event_history_0".equals(viewContainers)) {
                    // Five slots and no id table. The icon is at slot 1, the title at 2, the
                    // content at 3 and the time at 4.
                    Object[] bindings = MapperBindings.mapBindings(view, 5, null, null);
                    ImageView iconImage = (ImageView) bindings[1];
                    TextView timeText = (TextView) bindings[4];
                    TextView titleText = (TextView) bindings[2];
                    TextView contentText = (TextView) bindings[3];
                    // The arguments run icon (1), time (4), title (2), content (3).
                    ActivityHistoryItemBinding2 binding = new ActivityHistoryItemBinding2(null, view, iconImage, timeText, titleText, contentText);
                    // This class takes its flags through setDirtyFlags rather than a field. -1L
                    // still sets every bit.
                    binding.setDirtyFlags(-1L);
                    // All five mapped views have their tags cleared here. Case 97, which has the
                    // same slots, clears only slot 0.
                    iconImage.setTag(null);
                    ((LinearLayout) bindings[0]).setTag(null);
                    timeText.setTag(null);
                    titleText.setTag(null);
                    contentText.setTag(null);
                    MapperBindings.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_event_history is invalid. Received: " + viewContainers);
            }
            case  93: {
                if ("layout/item_game_0".equals(viewContainers)) {
                    // Index 93 builds GameItemBinding.
                    return new GameItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_game is invalid. Received: " + viewContainers);
            }
            case  94: {
                if ("layout/item_game_ranking_0".equals(viewContainers)) {
                    // Index 94, item_game_ranking, builds RankItemBinding. Index 106 builds
                    // RankRewardBinding.
                    return new RankItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_game_ranking is invalid. Received: " + viewContainers);
            }
            case  95: {
                if ("layout/item_gift_code_method_0".equals(viewContainers)) {
                    // Index 95 builds GiftCodeItemBinding.
                    return new GiftCodeItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_gift_code_method is invalid. Received: " + viewContainers);
            }
            case  96: {
                if ("layout/item_header_0".equals(viewContainers)) {
                    // Index 96, item_header, builds ShimmerFrameBinding.
                    return new ShimmerFrameBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + viewContainers);
            }
            case  97: {
                if ("layout/item_history_0".equals(viewContainers)) {
                    // The same slot arrangement as case 92, but using InfoItemBinding's id table,
                    // and only slot 0's tag is cleared.
                    Object[] bindings = MapperBindings.mapBindings(view, 5, null, InfoItemBinding.sViewsWithIds);
                    ImageView iconImage = (ImageView) bindings[1];
                    TextView timeText = (TextView) bindings[4];
                    TextView titleText = (TextView) bindings[2];
                    TextView contentText = (TextView) bindings[3];
                    // The arguments follow case 92's order: icon, time, title, content.
                    InfoItemBinding binding = new InfoItemBinding(null, view, iconImage, timeText, titleText, contentText);
                    binding.mDirtyFlags = -1L;
                    ((LinearLayout) bindings[0]).setTag(null);
                    MapperBindings.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + viewContainers);
            }
            case  98: {
                if ("layout/item_loading_0".equals(viewContainers)) {
                    // Index 98, item_loading, builds ProgressFrameBinding2.
                    return new ProgressFrameBinding2(view);
                }
                throw new IllegalArgumentException("The tag for item_loading is invalid. Received: " + viewContainers);
            }
            case  99: {
                if ("layout/item_notification_system_0".equals(viewContainers)) {
                    // Index 99 builds NotificationBinding.
                    return new NotificationBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_notification_system is invalid. Received: " + viewContainers);
            }
            case  100: {
                if ("layout/item_notification_user_0".equals(viewContainers)) {
                    // Index 100, the last index of this block, builds NotificationItemBinding.
                    return new NotificationItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_notification_user is invalid. Received: " + viewContainers);
            }
        }
        // Reached only for an index outside 51 to 100, which getDataBinder never sends to this method.
        return null;
    }

    /**
     * Handles indices 101 to 124 for getDataBinder. Indices 125 to 150 would also be routed here by getDataBinder, and
     * they fall through to null until cases for them are added.
     */
    private ViewDataBinding createBindingForLayoutIndex2(int localizedLayoutId, View view, Object viewContainers) {
        // In each case, the index, the tag literal and layoutNames at that index must all name the
        // same layout, as in the other two factories.
        switch(localizedLayoutId) {
            case  101: {
                if ("layout/item_outbook_inapp_answer_0".equals(viewContainers)) {
                    // Index 101, the first index of this block, builds AnswerItemBinding.
                    return new AnswerItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_outbook_inapp_answer is invalid. Received: " + viewContainers);
            }
            case  102: {
                if ("layout/item_photo_0".equals(viewContainers)) {
                    // Index 102 builds PhotoItemBinding.
                    return new PhotoItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_photo is invalid. Received: " + viewContainers);
            }
            case  103: {
                if ("layout/item_pick_question_0".equals(viewContainers)) {
                    // Three slots and no id table. The title at slot 1 and the content at slot 2
                    // both go to the constructor and both have their tags cleared.
                    Object[] bindings = MapperBindings.mapBindings(view, 3, null, null);
                    TextView titleText = (TextView) bindings[1];
                    TextView contentText = (TextView) bindings[2];
                    ContentPageBinding binding = new ContentPageBinding(null, view, titleText, contentText);
                    // In ContentPageBinding the flag field is dirtyFlags.
                    binding.dirtyFlags = -1L;
                    ((LinearLayout) bindings[0]).setTag(null);
                    titleText.setTag(null);
                    contentText.setTag(null);
                    MapperBindings.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_pick_question is invalid. Received: " + viewContainers);
            }
            case  104: {
                if ("layout/item_pick_theory_0".equals(viewContainers)) {
                    // Two slots with TitleBinding's table. Only the title at slot 1 goes to the
                    // constructor.
                    Object[] bindings = MapperBindings.mapBindings(view, 2, null, TitleBinding.sViewsWithIds);
                    TextView titleText = (TextView) bindings[1];
                    TitleBinding binding = new TitleBinding(null, view, titleText);
                    binding.dirtyFlags = -1L;
                    ((LinearLayout) bindings[0]).setTag(null);
                    MapperBindings.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_pick_theory is invalid. Received: " + viewContainers);
            }
            case  105: {
                if ("layout/item_question_0".equals(viewContainers)) {
                    // Index 105 builds QuestItemBinding.
                    return new QuestItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_question is invalid. Received: " + viewContainers);
            }
            case  106: {
                if ("layout/item_ranking_0".equals(viewContainers)) {
                    // Index 106 builds RankRewardBinding.
                    return new RankRewardBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_ranking is invalid. Received: " + viewContainers);
            }
            case  107: {
                if ("layout/item_redeemable_product_0".equals(viewContainers)) {
                    // Index 107 builds RedeemableProductItemBinding.
                    return new RedeemableProductItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_redeemable_product is invalid. Received: " + viewContainers);
            }
            case  108: {
                if ("layout/item_redeemable_ticket_0".equals(viewContainers)) {
                    // Index 108 builds RedeemableTicketBinding.
                    return new RedeemableTicketBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_redeemable_ticket is invalid. Received: " + viewContainers);
            }
            case  109: {
                if ("layout/item_scanner_menu_0".equals(viewContainers)) {
                    // One slot is requested and indexed inline, then cast straight to TextView, so
                    // whatever view fills slot 0 must be a TextView.
                    TextView titleText = (TextView) MapperBindings.mapBindings(view, 1, null, null)[0];
                    ProductTitleBinding binding = new ProductTitleBinding(null, view, titleText);
                    binding.pendingFlags = -1L;
                    // The title's tag is cleared through the binding's titleText field rather than
                    // the local variable.
                    binding.titleText.setTag(null);
                    // data binding root tag
                    view.setTag(2131362118, binding);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_scanner_menu is invalid. Received: " + viewContainers);
            }
            case  110: {
                if ("layout/item_search_0".equals(viewContainers)) {
                    // Index 110, item_search, builds ScanItemBinding.
                    return new ScanItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + viewContainers);
            }
            case  111: {
                if ("layout/item_social_0".equals(viewContainers)) {
                    // Index 111 builds PostItemBinding2.
                    return new PostItemBinding2(view);
                }
                throw new IllegalArgumentException("The tag for item_social is invalid. Received: " + viewContainers);
            }
            case  112: {
                if ("layout/item_suggest_0".equals(viewContainers)) {
                    // Four slots with ImageTextBinding2's table. The icon, title and content come
                    // from slots 1 to 3, in that order.
                    Object[] bindings = MapperBindings.mapBindings(view, 4, null, ImageTextBinding2.sViewsWithIds);
                    ImageView iconImage = (ImageView) bindings[1];
                    TextView titleText = (TextView) bindings[2];
                    TextView contentText = (TextView) bindings[3];
                    ImageTextBinding2 binding = new ImageTextBinding2(null, view, iconImage, titleText, contentText);
                    binding.mDirtyFlags = -1L;
                    ((LinearLayout) bindings[0]).setTag(null);
                    MapperBindings.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_suggest is invalid. Received: " + viewContainers);
            }
            case  113: {
                if ("layout/item_suggest_content_0".equals(viewContainers)) {
                    // Index 113 builds TextLabelBinding.
                    return new TextLabelBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_suggest_content is invalid. Received: " + viewContainers);
            }
            case  114: {
                if ("layout/item_suggest_page_0".equals(viewContainers)) {
                    // The same arrangement as case 112, but using ImageTextRowBinding's table.
                    Object[] bindings = MapperBindings.mapBindings(view, 4, null, ImageTextRowBinding.sViewsWithIds);
                    ImageView iconImage = (ImageView) bindings[1];
                    TextView titleText = (TextView) bindings[2];
                    TextView contentText = (TextView) bindings[3];
                    ImageTextRowBinding binding = new ImageTextRowBinding(null, view, iconImage, titleText, contentText);
                    binding.mDirtyFlags = -1L;
                    ((LinearLayout) bindings[0]).setTag(null);
                    MapperBindings.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_suggest_page is invalid. Received: " + viewContainers);
            }
            case  115: {
                if ("layout/item_ticket_0".equals(viewContainers)) {
                    // The same three-slot arrangement as cases 86 and 87, with no id table.
                    Object[] bindings = MapperBindings.mapBindings(view, 3, null, null);
                    AppCompatImageView iconImage = (AppCompatImageView) bindings[1];
                    LinearLayout itemLayout = (LinearLayout) bindings[0];
                    TextView titleText = (TextView) bindings[2];
                    SelectableItemBinding binding = new SelectableItemBinding(null, view, iconImage, itemLayout, titleText);
                    binding.mDirtyFlags = -1L;
                    iconImage.setTag(null);
                    // The icon, item layout and title tags are all cleared, as in cases 86 and 87.
                    itemLayout.setTag(null);
                    titleText.setTag(null);
                    // data binding root tag
                    view.setTag(2131362118, binding);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_ticket is invalid. Received: " + viewContainers);
            }
            case  116: {
                if ("layout/item_ticket_method_0".equals(viewContainers)) {
                    // Index 116 builds TicketMethodBinding.
                    return new TicketMethodBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_ticket_method is invalid. Received: " + viewContainers);
            }
            case  117: {
                if ("layout/item_user_block_0".equals(viewContainers)) {
                    // Two slots and no id table. Slot 1 is a CheckBox and slot 0 the item
                    // LinearLayout.
                    Object[] bindings = MapperBindings.mapBindings(view, 2, null, null);
                    CheckBox checkBox = (CheckBox) bindings[1];
                    LinearLayout itemLayout = (LinearLayout) bindings[0];
                    CheckBoxItemBinding binding = new CheckBoxItemBinding(null, view, checkBox, itemLayout);
                    binding.mDirtyFlags = -1L;
                    // The check box tag is cleared through the binding's field and the layout's
                    // tag through the local variable.
                    binding.checkBox.setTag(null);
                    itemLayout.setTag(null);
                    // data binding root tag
                    view.setTag(2131362118, binding);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_user_block is invalid. Received: " + viewContainers);
            }
            case  118: {
                if ("layout/item_vip_to_diamond_0".equals(viewContainers)) {
                    // Index 118 builds VipPriceBinding.
                    return new VipPriceBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_vip_to_diamond is invalid. Received: " + viewContainers);
            }
            case  119: {
                if ("layout/sheet_category_type_0".equals(viewContainers)) {
                    // Four slots. The close icon is at slot 2, the tab layout at slot 1 and the
                    // app's BottomSheetViewPager at slot 3.
                    Object[] bindings = MapperBindings.mapBindings(view, 4, null, BottomSheetTabsImplBinding.sViewsWithIds);
                    AppCompatImageView closeIcon = (AppCompatImageView) bindings[2];
                    TabLayout tabLayout = (TabLayout) bindings[1];
                    BottomSheetViewPager viewPager = (BottomSheetViewPager) bindings[3];
                    // The arguments run close icon, tabs, pager, which is slot order 2, 1, 3.
                    BottomSheetTabsImplBinding binding = new BottomSheetTabsImplBinding(null, view, closeIcon, tabLayout, viewPager);
                    binding.mDirtyFlags = -1L;
                    ((LinearLayout) bindings[0]).setTag(null);
                    MapperBindings.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for sheet_category_type is invalid. Received: " + viewContainers);
            }
            case  120: {
                if ("layout/sheet_more_func_0".equals(viewContainers)) {
                    // Index 120, sheet_more_func, builds ItemBanBinding.
                    return new ItemBanBinding(view);
                }
                throw new IllegalArgumentException("The tag for sheet_more_func is invalid. Received: " + viewContainers);
            }
            case  121: {
                if ("layout/sheet_pick_content_0".equals(viewContainers)) {
                    // Index 121 builds ShareTabBinding.
                    return new ShareTabBinding(view);
                }
                throw new IllegalArgumentException("The tag for sheet_pick_content is invalid. Received: " + viewContainers);
            }
            case  122: {
                if ("layout/sheet_pick_diamond_0".equals(viewContainers)) {
                    // Index 122 builds DiamondBalanceBinding.
                    return new DiamondBalanceBinding(view);
                }
                throw new IllegalArgumentException("The tag for sheet_pick_diamond is invalid. Received: " + viewContainers);
            }
            case  123: {
                if ("layout/sheet_pick_sugest_content_0".equals(viewContainers)) {
                    // Six slots. The frame is at 1, the close icon at 2, the title at 3, the
                    // divider at 4 and the list at 5, and the ConstraintLayout at slot 0 is passed
                    // in too.
                    Object[] bindings = MapperBindings.mapBindings(view, 6, null, CardListBinding.sViewsWithIds);
                    FrameLayout frameLayout = (FrameLayout) bindings[1];
                    AppCompatImageView closeIcon = (AppCompatImageView) bindings[2];
                    ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                    RecyclerView recyclerView = (RecyclerView) bindings[5];
                    TextView titleText = (TextView) bindings[3];
                    View divider = (View) bindings[4];
                    // The arguments take slots 1, 2, 0, 5 and 4 in that order.
                    CardListBinding binding = new CardListBinding(null, view, frameLayout, closeIcon, rootLayout, recyclerView, divider);
                    binding.mDirtyFlags = -1L;
                    // Only the root ConstraintLayout's tag is cleared.
                    rootLayout.setTag(null);
                    // data binding root tag
                    view.setTag(2131362118, binding);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for sheet_pick_sugest_content is invalid. Received: " + viewContainers);
            }
            case  124: {
                if ("layout/sheet_pick_ticket_0".equals(viewContainers)) {
                    // Index 124, the highest in use, builds TicketInfoBinding.
                    return new TicketInfoBinding(view);
                }
                throw new IllegalArgumentException("The tag for sheet_pick_ticket is invalid. Received: " + viewContainers);
            }
        }
        // An index without a case returns null here rather than throwing, so getDataBinder's
        // caller gets null, not a tag error.
        return null;
    }

    /**
     * Looks up the local index. 0 means the resource id is unknown, and null is returned without
     * reading the view. A known id with a null tag throws RuntimeException, and a tag naming
     * another layout throws IllegalArgumentException from the chosen factory. Example: mLayoutId
     * 2131558521 gives 41, and (41 - 1) / 50 = 0, so createBindingForLayoutId checks for
     * "layout/dialog_paint_photo_0".
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int mLayoutId) {
        // Example: 2131558520 has no entry, so this is 0, and the method skips to the final return
        // null.
        int localizedLayoutId = layoutIds.get(mLayoutId);
        if(localizedLayoutId > 0) {
            // The tag is read once before the null check, so the check and the factory see the
            // same object.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Integer division splits the indices into blocks of 50: 1 to 50 give 0, 51 to 100
            // give 1, and 101 to 150 give 2. Example: 100 gives 99 / 50 = 1, while 101 gives 100 /
            // 50 = 2.
            switch((localizedLayoutId - 1) / 50) {
                case 0: {
                    return createBindingForLayoutId(localizedLayoutId, view, tag);
                }
                case 1: {
                    return createBindingForLayoutIndex(localizedLayoutId, view, tag);
                }
                case 2: {
                    return createBindingForLayoutIndex2(localizedLayoutId, view, tag);
                }
            }
        }
        // Reached for unknown resource ids, and for any block number above 2, which no index up to
        // 124 produces.
        return null;
    }

    /**
     * Takes an array of root views. An empty array gives null before layoutIds is consulted. For a
     * known id, only the first view's tag is checked, and a null tag throws RuntimeException.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int mLayoutId) {
        if(view.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(mLayoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a tag string to a resource id. Each entry's index selects a name in
     * layoutNames, which becomes "layout/" + name + "_0" and is compared with tag. Example:
     * "layout/activity_admin_0" matches the entry with index 2, so 2131558429 is returned. A null
     * or unmatched tag gives 0. Each call may walk all 124 entries and builds one string per entry
     * it visits.
     */
    @Override
    public final int getLayoutId(String tag) {
        // Only saves the loop: equals on a built string returns false for null anyway, so the
        // result would still be 0.
        if (tag == null) return 0;
        // keyAt and valueAt visit entries in ascending key order. The first match returns, and
        // with unique names at most one entry can match.
        for (int i = 0; i < layoutIds.size(); i++) {
            // layoutNames needs an entry at every index the map holds. An index past the array's
            // end throws ArrayIndexOutOfBoundsException here.
            if (("layout/" + layoutNames[layoutIds.valueAt(i)] + "_0").equals(tag)) return layoutIds.keyAt(i);
        }
        return 0;
    }

    /**
     * The app's BR field names were not kept, so no id has a name here.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        return null;
    }
}
