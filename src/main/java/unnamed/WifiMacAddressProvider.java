/*
 * Supplies the WiFi MAC address parameter, reported under id 0x1E. getMacAddress first requires
 * WifiManager connection info with a non-null MAC. It then reads the hardware address of the
 * network interface named interfaceName, throwing ParameterUnavailableException if either step
 * yields nothing.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import bz.BaseParameter;
import bz.ParameterSource;
import bz.StringDecoder;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

import zone.bi.mobile.fingerprint.api.ParameterType;

public class WifiMacAddressProvider extends BaseParameter implements ParameterSource {
    public static final String interfaceName = StringDecoder.decode(new byte[]{});
    public final Context context;

    public WifiMacAddressProvider(Context context) {
        super(ParameterType.WiFiMacAddress);
        this.context = context;
    }

    public static String readMacAddressFromInterface() {
        String addr = null;
        try {
            // Any exception while listing or reading interfaces is swallowed, leaving addr null.
            List<NetworkInterface> netList = Collections.list(NetworkInterface.getNetworkInterfaces());
            // The loop never breaks, so if several names match ignoring case, the last one with a
            // hardware address wins.
            for (NetworkInterface nif : netList) {
                if(nif.getName().equalsIgnoreCase(interfaceName)) {
                    byte[] mac = nif.getHardwareAddress();
                    if (mac != null) {
                        StringBuilder buf = new StringBuilder();
                        for (byte aMac : mac) {
                            // Masking with 0xFF formats each byte as 0 to 255 rather than a
                            // negative number, so the byte -1 becomes 255.
                            buf.append(String.format(StringDecoder.decode(new byte[]{}), aMac & 0xFF));
                            buf.append(':');
                        }
                        // Drops the trailing colon, so six bytes give six fields joined by five
                        // colons, while an empty hardware address gives an empty string.
                        if (buf.length() > 0) {
                            buf.deleteCharAt(buf.length() - 1);
                        }
                        addr = buf.toString();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return addr;
    }

    @Override
    public int getId() {
        return 0x1E;
    }

    @Override
    public String getMacAddress() throws ParameterUnavailableException {
        WifiManager wifiMgr = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiMgr != null ? wifiMgr.getConnectionInfo() : null;
        // The MAC from WifiInfo only gates the lookup and is never returned.
        if (wifiInfo == null || wifiInfo.getMacAddress() == null) {
            throw new ParameterUnavailableException(StringDecoder.decode(new byte[]{}));
        }
        String addr = readMacAddressFromInterface();
        if (addr != null) {
            return addr;
        } else {
            throw new ParameterUnavailableException(StringDecoder.decode(new byte[]{}));
        }
    }
}
