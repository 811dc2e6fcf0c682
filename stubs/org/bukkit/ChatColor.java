// Stand-in for the Bukkit API's ChatColor, not the real one: the colours and formats the plugin uses.
package org.bukkit;

public enum ChatColor
{
	BLUE('9'), GOLD('6'), BOLD('l'), RESET('r'), AQUA('b'), WHITE('f'), RED('c'), GREEN('a'), GRAY('7');

	private static final String CODES = "0123456789AaBbCcDdEeFfKkLlMmNnOoRr";
	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

	// Turns altColorChar followed by a colour or format code into the section sign and that code.
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		char[] chars = textToTranslate.toCharArray();
		// Unlike Bukkit, which lowercases the code letter, this keeps its case.
		for (int i = 0; i + 1 < chars.length; i++)
			if (chars[i] == altColorChar && CODES.indexOf(chars[i + 1]) >= 0)
				chars[i] = '\u00a7';
		return new String(chars);
	}
}
