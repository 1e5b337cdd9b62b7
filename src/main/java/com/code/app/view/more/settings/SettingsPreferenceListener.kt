/*
 * One listener serves several settings, choosing its behaviour from the type number given at
 * construction, with separate meanings for change and click events. On change, type 0 switches
 * night mode, 1 applies a locale, 2 hands the parallel-segments decision to a
 * ParallelSettingCallback installed as the downloader's error sink, and any other type warns about
 * image size when switched on. On click, it opens a storage folder picker, calls pickRingtone,
 * opens the blocked-site list editor or the low space dialog. The list editor and the low space
 * dialog read back the values that ListPrefSaver and LowSpaceInputCallback write.
 */
package com.code.app.view.more.settings

import android.os.Environment
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.e_2 as AlertUtils
import com.bumptech.glide.d_2 as ViewFinder
import com.code.app.safhelper.SafManagerDelegate
import com.code.app.safhelper.StorageHelperHolder
import com.code.app.view.custom.EmptyMessageView
import com.code.app.view.main.listinput.AddItemClickListener
import com.code.app.view.main.listinput.AddItemEditorActionListener
import com.code.app.view.main.listinput.ListInputAdapter
import com.code.app.view.main.listinput.ListInputItem
import com.code.app.view.main.listinput.ListInputViewModel
import com.code.app.view.main.listinput.WhitelistAlertAction
import com.code.app.view.utils.FolderSelectCallback
import com.videodownloader.imgurvideodownloader.R
import emptyview.EmptyListBinding
import host.SafHelperHost as SafHost
import app.util2.AppUtils as InputDialogs
import androidx.lifecycle.ViewModelProvider as ModelProvider
import app.databinding.DialogContentBindings as InputListBinding
import app.download.action.ResetState
import java.util.Locale

class SettingsPreferenceListener(
    val fragment: SettingsActivity.SettingsFragment,
    val type: Int
) : Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {

    /**
     * Needs a Boolean value and an attached AppCompatActivity; the local night mode is set and the
     * activity recreated so the theme applies, and returning true lets the switch persist the
     * value.
     */
    private fun nightMode(newValue: Any?): Boolean {
        val isNight = newValue as Boolean
        val activity = fragment.activity as AppCompatActivity
        activity.delegate.localNightMode =
            if (isNight) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        activity.delegate.applyDayNight()

        activity.recreate()
        return true
    }

    /**
     * Treats the value as a language tag, shows the locale's display name as summary, e.g. "fr"
     * gives French in an English default locale, and applies it only when hosted by
     * SettingsActivity; a null value changes nothing yet still returns true.
     */
    private fun language(preference: Preference, newValue: Any?): Boolean {
        if (newValue != null) {
            val locale = Locale.forLanguageTag(newValue.toString())
            preference.summary = locale.displayName

            val settingsActivity = fragment.activity as? SettingsActivity
            if (settingsActivity != null) {
                settingsActivity.setAppLocale(locale)
                settingsActivity.recreate()
            }
        }
        return true
    }

    /**
     * The error sink is assigned before ResetState is dispatched, so it is in place for whatever
     * that dispatch produces. Returning false stops the switch from saving now;
     * ParallelSettingCallback writes the value later if no download is unfinished.
     */
    private fun parallelSegments(preference: Preference, newValue: Any?): Boolean {
        val isParallel = newValue as Boolean
        val downloader = fragment.downloader
        downloader.errorSink = ParallelSettingCallback(fragment, preference, isParallel)

        downloader.dispatch(ResetState())

        return false
    }

    /**
     * Returns false when the fragment is detached. Otherwise it gets a storage helper, registers
     * it on the activity, which must implement SafHost, prepares it with the external storage root
     * and passes it with a FolderSelectCallback wrapping DownloadLocationCallback to AlertUtils.P.
     */
    private fun downloadLocation(preference: Preference): Boolean {
        val activity = fragment.activity ?: return false
        val callback = DownloadLocationCallback(preference, activity, fragment)
        val safHelper = StorageHelperHolder.getStorageHelper(activity)
        (activity as SafHost).setSafHelper(safHelper)

        // Initialize saf helper
        val absolutePath = Environment.getExternalStorageDirectory().absolutePath
        (safHelper as SafManagerDelegate).initWith(activity, absolutePath)

        // Request storage write permission
        AlertUtils.P(
            safHelper, activity, false,
            FolderSelectCallback(safHelper, activity, callback), 0
        )

        return true
    }

    /**
     * Opens the blocked-site list editor: stored entries are loaded, a ListInputAdapter is
     * attached, and the add button and keyboard action both receive the validator, host extractor
     * and saver.
     */
    private fun blockSiteList(preference: Preference): Boolean {
        val activity = fragment.activity
        if (activity != null) {
            // Load up the list
            val preset: List<ListInputItem> = fragment.preferenceManager.sharedPreferences
                ?.getString(preference.key, null)
                ?.split(",")?.mapNotNull {
                    // Empty pieces are dropped, so "a.com,,b.org" yields two entries and an empty
                    // or absent value yields none.
                    it.takeIf { it.isNotEmpty() }?.let { url ->
                        ListInputItem(url)
                    }
                } ?: emptyList()

            val hostnameValidator = HostnameValidator(activity)
            val hostExtractor = HostExtractor.instance
            val saveCallback = ListPrefSaver(fragment, preference)

            val dialogActivity = fragment.activity
            if (dialogActivity != null) {
                val application = fragment.activity!!.application
                val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
                // The view model is scoped to the fragment, so reopening the editor from the same
                // fragment reuses one instance whose reset value is replaced with the stored
                // entries.
                val model = ModelProvider(fragment, factory).get(ListInputViewModel::class.java) as ListInputViewModel

                // Inflate the list input layout, failing on the first missing view
                val view = dialogActivity.layoutInflater.inflate(R.layout.layout_input_list, null, false)
                // missingId is set before each lookup, so the exception below names the first id
                // whose lookup yielded null; e.g. with input and add button present but no
                // empty-list include, it names inc_empty_list.
                var missingId = R.id.etInput
                val input = ViewFinder.g(R.id.etInput, view) as EditText?
                if (input != null) {
                    missingId = R.id.ibAdd
                    val addButton = ViewFinder.g(R.id.ibAdd, view) as ImageButton?
                    if (addButton != null) {
                        missingId = R.id.inc_empty_list
                        val emptyListView = ViewFinder.g(R.id.inc_empty_list, view)
                        if (emptyListView != null) {
                            val emptyBinding = EmptyListBinding.bind(emptyListView)
                            val listView = ViewFinder.g(R.id.listView, view) as RecyclerView?
                            if (listView != null) {
                                // The summary text view is only checked for presence and is not
                                // passed to the binding.
                                if (ViewFinder.g(R.id.tvSummary, view) as TextView? != null) {
                                    val binding = InputListBinding(
                                        view as ConstraintLayout, input, addButton, emptyBinding, listView
                                    )
                                    val emptyMessage = dialogActivity.getString(R.string.empty_list_message)
                                    val emptyMessageView = emptyBinding.messageView as EmptyMessageView
                                    emptyMessageView.setEnabledAds(false)
                                    emptyMessageView.setMessage(emptyMessage)

                                    val adapter = ListInputAdapter(
                                        listView, model, fragment,
                                        emptyBinding.messageView as EmptyMessageView
                                    )
                                    // Load-more is disabled, and refreshing is disallowed only
                                    // when the adapter has a refresh layout.
                                    adapter.setLoadMore(false)
                                    adapter.refreshLayout?.setAllowRefresh(false)
                                    // Every change reported through onItemsChanged rewrites the
                                    // whole stored string from adapter.items.
                                    adapter.onItemsChanged = { saveCallback(adapter.items as List<ListInputItem>) }
                                    listView.adapter = adapter

                                    addButton.setOnClickListener(
                                        AddItemClickListener(
                                            binding, adapter, hostnameValidator, hostExtractor, saveCallback
                                        )
                                    )
                                    input.setOnEditorActionListener(
                                        AddItemEditorActionListener(
                                            binding, adapter, hostnameValidator, hostExtractor, saveCallback
                                        )
                                    )
                                    model.reset.value = preset.toMutableList()
                                    AlertUtils.a(dialogActivity, null, WhitelistAlertAction(binding))
                                    return true
                                }
                                missingId = R.id.tvSummary
                            } else {
                                missingId = R.id.listView
                            }
                        }
                    }
                }
                // Reached only when a required lookup yielded null; the id's resource name makes
                // up the exception message.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }

        // A detached fragment skips the editor and still reports the click as handled.
        return true
    }

    /**
     * Reads the stored byte threshold, falling back to lowSpaceDefault, and shows it in whole
     * megabytes by integer division, so 2.5 megabytes shows as 2; LowSpaceInputCallback saves the
     * edited value.
     */
    private fun minDownloadSize(preference: Preference): Boolean {
        val activity = fragment.activity
        val preferences = fragment.preferenceManager.sharedPreferences
        val defaultValue = fragment.lowSpaceDefault
        val volume = preferences?.getLong(preference.key, defaultValue) ?: defaultValue
        val prefCurrentValue = (volume / fragment.megabyte).toString()
        InputDialogs.showInputDialog(
            activity, R.string.pref_title_low_space_warning,
            R.string.message_low_space_input, R.string.hint_low_space_warning,
            2, prefCurrentValue,
            LowSpaceInputCallback(fragment, preference)
        )
        return true
    }

    /**
     * Any type other than 0, 1 or 2 always accepts the change and passes ImageSizeAlert to
     * AlertUtils.a only when the new value is Boolean true, so turning it off stays silent.
     */
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        return when (type) {
            0 -> nightMode(newValue)
            1 -> language(preference, newValue)
            2 -> parallelSegments(preference, newValue)
            else -> true.also {
                if (newValue as? Boolean == true) {
                    fragment.activity?.let {
                        AlertUtils.a(it, null, ImageSizeAlert(fragment))
                    }
                }
            }
        }
    }

    /**
     * Types 1 and 2 both call pickRingtone with different numeric arguments, and every type other
     * than 0 to 3 opens the low space dialog.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        return when (type) {
            0 -> downloadLocation(preference)
            1 -> fragment.pickRingtone(preference, 1234)
            2 -> fragment.pickRingtone(preference, 1235)
            3 -> blockSiteList(preference)
            else -> minDownloadSize(preference)
        }
    }
}
