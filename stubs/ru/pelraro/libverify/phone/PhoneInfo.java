// Stand-in for ru.pelraro.libverify.phone.PhoneInfo (libverify SDK, not in the tree and served by
// no registry): a phone number found on the device, with the source it came from.
package ru.pelraro.libverify.phone;

public final class PhoneInfo {

    private final String source;
    private final String phoneNumber;

    public PhoneInfo(String source, String phoneNumber) {
        this.source = source;
        this.phoneNumber = phoneNumber;
    }
}
