/*
 * Gets the RewardProfileViewModel for the fragment, using the fragment's injector output cast to
 * MapViewModelFactory as the factory.
 */
package com.code.app.view.main.reward

import androidx.lifecycle.ViewModelProvider
import app.viewmodel.MapViewModelFactory

class CreateRewardViewModelAction(private val fragment: RewardProfileFragment) : () -> RewardProfileViewModel {
    override fun invoke(): RewardProfileViewModel {
        return ViewModelProvider(fragment, (fragment.injectorProvider.get() as MapViewModelFactory)).get(RewardProfileViewModel::class.java)
    }
}
