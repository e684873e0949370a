/*
 * Binds the about section so that tapping its layout asks the callback to show the
 * partner-in-contact FAQ.
 */
package app.actions

import databinding.AboutSectionBinding

import helpers.ImageLoader

import adapter.AdapterItem
import adapter.BaseAboutViewHolder

class AboutViewHolder(
    val binding: AboutSectionBinding,
    val callback: ItemChangedCallback
) : BaseAboutViewHolder(binding, callback) {

    /**
     * The item is ignored; the binding only installs the click handler.
     */
    override fun bind(item: AdapterItem?) {
        ImageLoader.setOnClick(binding.aboutLayout) {
            callback.onDisplayFaq(this, ItemChangedCallback.FaqType.PARTNER_IN_CONTACT)
        }
    }
}
