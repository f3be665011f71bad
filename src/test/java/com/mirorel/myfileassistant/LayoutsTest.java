/*
 * Inflates every layout and menu named in two tables and checks that each listed id resolves to a
 * view or a menu item inside it. Each entry holds a resource name, a colon and then the id names
 * separated by spaces, and one regex split turns it into the name followed by its ids. Layout,
 * menu and id names are looked up at run time with Resources.getIdentifier. A renamed or removed
 * resource therefore only shows up as a failure here, with a message naming the layout or menu and
 * the id it lacks. Layouts are inflated in a plain AppCompatActivity that is given the app theme.
 */
package com.mirorel.myfileassistant;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The layouts and menus hold the views and items that the code looks up in them.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    /** Each entry: "layout: the ids the code finds in it". */
    private static final String[] LAYOUTS = {
            "activity_permission: bt_allow bt_start ad_rl my_template fb_container bannerimg framcustom banner_container",
            "exitdialog: ad_rl my_template fb_container bannerimg framcustom tv_exit",
            "activity_thnaku: ad_rl my_template fb_container bannerimg framcustom no yes banner_container",
            "activity_setting: back_setting laout_profile lout_history_clean lout_privacy_policy lout_rate_us lout_share_us lout_about_us ad_rl my_template fb_container bannerimg framcustom banner_container",
            "activity_about_us: toolbar ic_back txt_version ad_rl my_template fb_container bannerimg framcustom banner_container",
            "activity_main_home_page_2: tv_time tv_day tv_date rv_adsList rv_adsList1 ad_rl my_template fb_container bannerimg framcustom",
            "layout_ad_adapter_item: ad_rl2 my_template2 fram_fbnative2",
            "new_native_ad_container: native_ad_icon native_ad_title native_ad_sponsored_label ad_choices_container native_ad_media native_ad_social_context native_ad_body native_ad_call_to_action",
            "new_fb_native_banner: native_icon_view native_ad_title native_ad_social_context native_ad_sponsored_label ad_choices_container native_ad_call_to_action",
            "activity_sub_album: collapsing_toolbar ll_class txt_album_name txt_sub_header toolbar rv_modules_list li_noData progress_bar my_template2 fram_fbnative2",
            "activity_music_search: toolbar li_history_toolBar card_search iv_back etSearch txt_header_title li_select_layout iv_close txtCount imgSelectDeselect imgDelete rv_modules_list li_noData progress_bar my_template2 fram_fbnative2",
            "activity_main_home_page1: li_bottomss1 li_internalStorage txt_internal_storage storage_progress txt_internal_storage1 txt_internal_storage2 rv_itemsList rv_itemsList1 ad_rl my_template fb_container bannerimg framcustom",
            "activity_main2: appbar_layout li_frame img_back btnOptionFilter icAddAlbum sliding_tabs viewpager ll_bottom_option lout_send lout_delete lout_add_to_album lout_creativity banner_container frame_dummy rl_sort_back bottom_view3 filterResetCard filterDateDailyCard iconDateDaily tvDaily filterDateMonthlyCard iconDateMonthly tvDateMonthly filterDateYearlyCard iconDateYearly tvDateYearly layoutFilterSize iconSizeFilter tvFilterSize layoutAlpha iconAlpha tvFilterAlpha sortingFileName iconSortFileName tvSortFileName sortingFileSize iconSortFileSize tvSortFileSize sortingCreated iconSortCreated tvSortCreated layoutSortLU iconSortLastUpdate tvSortLastUpdate filterCancelCard btnSubmitFilter bottom_view newCollection add cancel_button save",
            "activity_video_play: view_pager toolbar iv_back txt_title iv_more banner_container",
            "fragment_photo_crop: tool_back buttonRotateLeft buttonRotateRight tool_next sourceFrame sourceImageView cropImageView progress lll_free tv_free lll_Original tv_Original lll_1_1 tv_1_1 lll_3_4 tv_3_4 lll_4_3 tv_4_3 lll_4_6 tv_4_6 lll_6_4 tv_6_4 lll_9_16 tv_9_16 lll_16_9 tv_16_9 banner_container",
            "activity_sticker: img_close txt_theme_name img_save img_set_sticker sticker_panel stickers_list stickers_type_list banner_container",
            "__item_album: ll_root CollectionsImageview selectedLayout imgCheckUncheck btnPin "
                    + "CollectionName CollectionCount",
            "_album_action_layout: ivCreated layoutPin layoutCreateShortcut layoutMoveTo "
                    + "layoutCopyTo layoutDelete",
            "activity_album_selection: RecyclerView ll_empty progress_bar container_id1",
            "activity_audio: lout_toolbar iv_back txt_header_title iv_more lout_selected iv_close "
                    + "txt_select ll_favourite iv_fav_fill iv_fav_unfill ll_check_all iv_check_all iv_uncheck "
                    + "recycler_view ll_empty progress_bar ll_bottom_option lout_send img_send txt_text_send "
                    + "lout_move img_move txt_text_move lout_copy img_copy txt_text_copy lout_delete "
                    + "img_delete txt_text_delete lout_compress img_compress txt_text_compress lout_more "
                    + "img_more txt_text_more banner_container rl_sort_back bottom_view radio_button_group "
                    + "radio_Name_Asc radio_Name_Des radio_Size_Asc radio_Size_Des radio_Time_Asc "
                    + "radio_Time_Dec group_order radio_ascending radio_descending btn_cancel btn_done",
            "activity_edit: img_back txt_save img_edit_path layout_crop layout_sticker "
                    + "layout_filter layout_paint layout_beauty banner_container",
            "activity_filter: img_close img_save img_filter filter_recycler banner_container",
            "activity_hidden_collection: apptoolbar toolbar1 backButton tvTitle lout_selected "
                    + "iv_close txt_select ll_favourite iv_fav_fill iv_fav_unfill ll_check_all iv_check_all "
                    + "iv_uncheck RecyclerView ll_empty progress_bar ll_bottom_option lout_send img_send "
                    + "txt_text_send lout_delete img_delete txt_text_delete lout_add_to_album "
                    + "img_add_to_album txt_add_to_album lout_creativity img_creativity txt_creativity "
                    + "banner_container rl_sort_back bottom_view newCollection add cancel_button save "
                    + "bottom_view1 sortList bottom_view2 txt_cancel txt_move txt_copy",
            "activity_main_home: ic_back txt_title serachView img_search layout_home rv_itemsList "
                    + "viewPager_vertical dot_1 dot_2 search_fragment banner_container",
            "activity_privacy_policy: ic_back banner_container",
            "activity_select_images: appbar_layout toolbar iv_close txt_select ll_add_to_album "
                    + "add_to_album sliding_tabs viewpager banner_container",
            "activity_shortcut: apptoolbar toolbar1 backButton tvTitle lout_selected iv_close "
                    + "txt_select ll_check_all iv_check_all iv_uncheck RecyclerView ll_empty progress_bar "
                    + "ll_bottom_option lout_send img_send txt_text_send lout_delete img_delete "
                    + "txt_text_delete lout_add_to_album img_add_to_album txt_add_to_album lout_creativity "
                    + "img_creativity txt_creativity banner_container",
            "activity_slide_show: iv_display",
            "activity_splash: ic txt",
            "add_album_layout: newCollection add cancel_button save",
            "choose_playlist_dialog: li_new_playlist li_fav_playlist rv_playList",
            "color_picker_item_list: color_picker_view",
            "create_playlist_dialog: et_playlistName li_cancel li_submit txt_submit",
            "dialog_clear_history: tv_cancel tv_ok",
            "dialog_compress: edt_file_name btn_cancel btn_ok",
            "dialog_create_folder: edt_file_name btn_cancel btn_ok",
            "dialog_delete: txtdialogtitle btn_cancel btn_ok",
            "dialog_details: txt_title txt_path txt_format txt_file_size txt_time lout_resolution "
                    + "txt_resolution lout_duration txt_duration li_album txt_album li_artist txt_artist "
                    + "btn_ok",
            "dialog_rate: later submit",
            "dialog_rename: edt_file_name btn_cancel btn_ok",
            "dialog_rename_same_name_validation: btn_ok",
            "dialog_rename_validation: btn_cancel btn_ok",
            "duplicate_song_dialog: rv_songsList li_cancel li_submit",
            "fragment_albums: layoutSelected1 iv_close txt_select iv_check_all iv_uncheck btnMenu "
                    + "recycler_view ll_empty progress_bar fab",
            "fragment_document: recycler_view ll_empty progress_bar ll_bottom_option lout_send "
                    + "img_send txt_text_send lout_move img_move txt_text_move lout_copy img_copy "
                    + "txt_text_copy lout_delete img_delete txt_text_delete lout_compress img_compress "
                    + "txt_text_compress lout_more img_more txt_text_more",
            "fragment_music_all_song: li_sort txt_songsCount txt_sortType img_sort_icon "
                    + "img_listGrid rvSongData progress_bar li_noData",
            "fragment_photos: apptoolbar lout_selected iv_close txt_select ll_favourite iv_fav_fill "
                    + "iv_fav_unfill ll_check_all iv_check_all iv_uncheck recycler_view ll_empty progress_bar "
                    + "img_send txt_text_send img_delete txt_text_delete img_add_to_album txt_add_to_album "
                    + "img_creativity txt_creativity",
            "fragment_playlist: dataLayout li_top li_fav_playlist li_history_playlist li_sort "
                    + "txt_songsCount txt_sortType img_sort_icon img_listGrid rvSongData progress_bar "
                    + "noDtaLayout add_playlist_fab",
            "fragment_selection_albums: recycler_view ll_empty progress_bar container_id "
                    + "progress_bar0",
            "fragment_selection_photos: recycler_view ll_empty progress_bar",
            "item_add_album: ll_root CollectionsImageview CollectionName CollectionCount",
            "item_ads_list: btn_image img_icon txt_Title",
            "item_create_album: ll_root CollectionsImageview CollectionName",
            "item_filter: filter_image filter_name",
            "item_full_screen_image: iv_display",
            "item_full_screen_video: iv_display video_view lout_center previous btn_play_pause "
                    + "iv_center_play_pause next lout_bottom ic_lock txt_video_current_dur video_seek "
                    + "txt_video_total_dur ic_fav",
            "item_header_list: txt_app_name txt_storage_path iv_right",
            "item_image_grid_gallery: ll_main ivimg lout_video iv_video txt_duration iv_fav_image "
                    + "ll_select iv_select iv_un_select",
            "item_image_header: ll_select txt_date iv_select_all txt_unselect_all",
            "item_image_header_gallery: ll_select txt_date txt_select_all txt_unselect_all",
            "item_music_album_grid: li_mainView li_MainView1 rl_mainView iv_image txt_title "
                    + "txt_sub_title txt_folder_item img_more",
            "item_music_artist_item: li_mainView round_image txt_title txt_sub_title "
                    + "txt_folder_item",
            "item_music_artist_item_grid: li_mainView round_image txt_title txt_sub_title "
                    + "txt_folder_item",
            "item_music_song_item: li_mainView li_MainView1 rl_mainView iv_image txt_title "
                    + "txt_sub_title txt_folder_item img_more",
            "item_music_sort: li_mainView txtSortLabel img_sort_icon",
            "item_playlist: txt_playName",
            "item_storage_grid: card_view_grid card_view_image iv_image iv_folder_grid "
                    + "iv_folder_image iv_fav_image iv_fav_image_file ll_check_grid iv_check_grid ll_details "
                    + "txt_folder_name_grid txt_date_grid txt_mime_type_grid",
            "item_storage_list: card_view iv_image iv_folder txt_folder_name txt_folder_item "
                    + "txt_date_time txt_mime_type iv_fav_file iv_fav_image iv_fav_other_file ll_check "
                    + "iv_check iv_uncheck",
            "item_video_play: video_view lout_center previous btn_play_pause iv_center_play_pause "
                    + "next lout_bottom ic_lock txt_video_current_dur video_seek txt_video_total_dur",
            "layout_add_album: sortList",
            "music_more_options_dialog: img_placeholder txtTitle txtsubTitle txtsubTitle1 img_fav "
                    + "li_play_next li_add_to_queue li_add_to_playlist li_rename_playlist "
                    + "li_removefromPlaylist li_delete_from_device img_dot txt_deleteTitle li_details",
            "rename_sheet_dialog: newCollection add cancel_button save",
            "sortdialog: rv_sort",
            "view_sticker_item: img",
            "view_sticker_type_item: lout_item icon text",
    };

    /**
     * Same entry format as LAYOUTS, but the first name is a menu resource and the rest are menu
     * item ids. The entry named "menu" lists items such as sub_file_name that the test also
     * expects findItem to reach.
     */
    private static final String[] MENUS = {
            "menu: menu_sort sub_file_name sub_file_size sub_created sub_last_updated menu_hide_dates "
                    + "menu_rename menu_move",
            "storage_menu: menu_sort menu_hidden menu_create_folder",
            "storage_more_menu: menu_rename menu_details menu_share",
            "more_menu_video: menu_move menu_copy menu_delete menu_details",
    };

    @Test
    public void layoutsAndMenusHoldWhatTheCodeLooksUp() {
        // setup() takes the activity through create, start and resume, so it has a themed context
        // and a menu inflater to work with.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Applies the app theme so that theme attributes the layouts use resolve against it rather
        // than against the activity's default theme.
        activity.setTheme(R.style.AppTheme);
        Resources res = activity.getResources();
        String pkg = activity.getPackageName();
        for (String entry : LAYOUTS) {
            // The pattern is an optional colon followed by one space. So "dialog_rate: later
            // submit" splits to dialog_rate, later, submit, with the name at index 0 and the ids
            // from index 1. The wrapped entries join with a single space at each seam, so no empty
            // names appear between parts.
            String[] names = entry.split(":? ");
            // getIdentifier returns 0 when no layout has that name, and the layout name is used as
            // the failure message.
            int layout = res.getIdentifier(names[0], "layout", pkg);
            assertNotEquals(names[0], 0, layout);
            // Inflated with no parent, so the root's layout params are not applied. Only the view
            // tree matters for the findViewById checks.
            View root = LayoutInflater.from(activity).inflate(layout, null);
            for (int i = 1; i < names.length; i++) {
                // An id name that doesn't exist resolves to 0, which no inflated view carries.
                // findViewById then returns null and the assertion reports the layout and the id.
                int id = res.getIdentifier(names[i], "id", pkg);
                assertNotNull(names[0] + " lacks " + names[i], root.findViewById(id));
            }
        }
        for (String entry : MENUS) {
            String[] names = entry.split(":? ");
            // A PopupMenu gives a ready Menu to inflate into without an options menu. The null
            // anchor is never used because the popup is never shown.
            Menu menu = new PopupMenu(activity, null).getMenu();
            // Unlike the layout loop, a menu name that resolves to 0 fails here with a resource
            // exception rather than an assertion message.
            activity.getMenuInflater().inflate(res.getIdentifier(names[0], "menu", pkg), menu);
            for (int i = 1; i < names.length; i++) {
                // Menu.findItem also searches submenus, so items nested under another item count
                // as present.
                assertNotNull(names[0] + " lacks " + names[i], menu.findItem(res.getIdentifier(names[i], "id", pkg)));
            }
        }
    }
}
