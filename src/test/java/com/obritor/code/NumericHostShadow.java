package com.obritor.code;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Robolectric's InetAddressUtils resolves any host name, so the OSS SDK takes "localhost" for an IP
 * and sends it with no Host header. As on a device, only literal addresses are numeric here.
 * Every Robolectric run (tests and the start) takes it from robolectric.properties.
 */
@Implements(className = "libcore.net.InetAddressUtils", isInAndroidSdk = false)
public class NumericHostShadow {

    @Implementation
    protected static InetAddress parseNumericAddressNoThrow(String address) {
        // Only digits and dots, or anything with a colon, count as numeric, so "localhost" and
        // other names give null and are treated as host names.
        if (address == null || !address.matches("[0-9.]+|.*:.*")) return null;
        try {
            return InetAddress.getByName(address);
        } catch (UnknownHostException e) {
            // An unparsable literal also gives null instead of an exception.
            return null;
        }
    }
}
