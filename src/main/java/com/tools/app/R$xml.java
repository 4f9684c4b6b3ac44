/*
 * Maps two XML resource names to integer identifiers; instances cannot be created.
 */
package com.tools.app;

public final class R$xml {
    private R$xml() {
    }

    public static int network_security_config = 2132017152;
    public static int share_file_paths = 2132017153;
}
