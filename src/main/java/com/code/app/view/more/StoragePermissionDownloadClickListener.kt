/*
 * Click handler that requests WRITE_EXTERNAL_STORAGE through a PermissionHelper built on the
 * fragment. It subscribes an UpdatePermissionConsumer, built with the activity and config, to
 * receive the permission result.
 */
package com.code.app.view.more

import android.Manifest
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.code.domain.app.model.AppConfig
import permissions.PermissionHelper

class StoragePermissionDownloadClickListener(private val activity: FragmentActivity, private val fragment: MoreTabFragment, private val config: AppConfig) : (View) -> Unit {

    override fun invoke(it: View) {
        PermissionHelper(fragment)
            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe(UpdatePermissionConsumer(activity, config))
    }

}
