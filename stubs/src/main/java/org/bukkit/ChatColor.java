// Part of the game-server stand-in in stubs/: not the real server API.
package org.bukkit;

public enum ChatColor {
    /**
     * Far fewer constants than Bukkit's ChatColor, which has every code.
     */
    RED('c'), GOLD('6'), YELLOW('e'), WHITE('f'), GRAY('7'), BOLD('l');

    public static final char COLOR_CHAR = '\u00a7';
    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "" + COLOR_CHAR + code;
    }

    /** Turns altColorChar followed by a colour or format code into the real colour character. */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        char[] text = textToTranslate.toCharArray();
        for (int i = 0; i < text.length - 1; i++) {
            if (text[i] == altColorChar && "0123456789abcdefklmnorx".indexOf(Character.toLowerCase(text[i + 1])) >= 0) {
                text[i] = COLOR_CHAR;
                text[i + 1] = Character.toLowerCase(text[i + 1]);
            }
        }
        return new String(text);
    }
}
