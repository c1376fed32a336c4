// Stand-in for the VPN check snippet (not served by any registry): whether a VPN-style network interface is up.
package com.vpn;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class VPN {
    public boolean isVpnUsed() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                String n = ni.getName();
                if (ni.isUp() && (n.startsWith("tun") || n.startsWith("ppp") || n.startsWith("pptp"))) return true;
            }
        } catch (SocketException e) {
            // no interface list: report no VPN
        }
        return false;
    }
}
