/*
 * Interface giving a current PhoneInfo, a phone number string, and a list of PhoneInfo entries.
 */
package ru.pelraro.libverify.phone;

import java.util.List;

public interface PhoneProfile {
    PhoneInfo getPhoneInfo();
    String getPhoneNumber();
    List<PhoneInfo> getPhoneList();
}
