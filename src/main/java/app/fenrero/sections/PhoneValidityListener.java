/*
 * Copies each validity change reported by the country code picker into the fragment's
 * phoneNumberValid, which gates sending.
 */
package app.fenrero.sections;

import com.hbb20.CountryCodePicker;

/**
 * Phone number validity listener
 */
public final class PhoneValidityListener implements CountryCodePicker.PhoneNumberValidityChangeListener {
    public final FenreRoFragment fragment;

    public final void onValidityChanged(boolean isValid) {
        fragment.phoneNumberValid = isValid;
    }

    public PhoneValidityListener(FenreRoFragment fragment) { this.fragment = fragment; }
}
