/*
 * Supplies a data-binding adapter that fills a TextView with a sign-in prompt chosen by LoginType.
 * MICROSOFT gets its own fixed string. GOOGLE, OKTA and AWS share one template, which is filled in
 * two passes with the provider's name string.
 */
package com.bramelor.tube.ui.login.thirdCompany

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bramelor.tube.R

object ThirdLoginBinding {
    /**
     * Layouts bind this with app:thirdLoginType; the bound value must be a non-null LoginType.
     */
    @BindingAdapter("thirdLoginType")
    @JvmStatic
    fun setThirdLoginTypeTitle(textView: TextView, loginType: LoginType) {
        when (loginType) {
            LoginType.MICROSOFT -> {
                textView.text = textView.context.getString(R.string.SH_PlsFillInDomainToAzureLogin)
            }
            LoginType.GOOGLE -> {
                // First pass: String.format puts the provider name into any format specifier in
                // the template. With no specifier, the template passes through unchanged.
                textView.text =
                    String.format(textView.context.getString(R.string.SH_PlsEnterDomainLocationToLogin),
                        textView.context.getString(R.string.all_google))

                // Second pass: reads back the text just set and replaces any literal "{type}"
                // token with the same name, so the template can use either placeholder style.
                textView.text = textView.text.toString()
                    .replace("{type}",
                        textView.context.getString(R.string.all_google))
            }
            LoginType.OKTA -> {
                textView.text =
                    String.format(textView.context.getString(R.string.SH_PlsEnterDomainLocationToLogin),
                        textView.context.getString(R.string.all_okta))
                textView.text = textView.text.toString()
                    .replace("{type}", textView.context.getString(R.string.all_okta))
            }
            LoginType.AWS -> {
                textView.text =
                    String.format(textView.context.getString(R.string.SH_PlsEnterDomainLocationToLogin),
                        textView.context.getString(R.string.all_aws))

                textView.text = textView.text.toString()
                    .replace("{type}",
                        textView.context.getString(R.string.all_aws))
            }
        }
    }
}
