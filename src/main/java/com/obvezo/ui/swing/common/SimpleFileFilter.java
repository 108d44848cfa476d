package com.obvezo.ui.swing.common;

import java.io.File;
import java.util.regex.Pattern;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter built from a description and a wildcard pattern such as "*.csv". Several
 * patterns may be given separated by ';'. Directories are always accepted so the user can browse.
 */
public class SimpleFileFilter extends FileFilter {

    private final String description;
    private final Pattern[] patterns;

    public SimpleFileFilter(String description, String pattern) {
        this.description = description;
        String[] parts = pattern.split(";");
        patterns = new Pattern[parts.length];
        for (int i = 0; i < parts.length; i++) {
            patterns[i] = toRegex(parts[i].trim());
        }
    }

    /**
     * '*' matches any run of characters and '?' any single character; matching ignores case.
     */
    private static Pattern toRegex(String wildcard) {
        StringBuilder regex = new StringBuilder();
        for (char c : wildcard.toCharArray()) {
            if (c == '*') {
                regex.append(".*");
            } else if (c == '?') {
                regex.append('.');
            } else {
                regex.append(Pattern.quote(String.valueOf(c)));
            }
        }
        return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE);
    }

    public boolean accept(File file) {
        if (file.isDirectory()) {
            return true;
        }
        for (Pattern p : patterns) {
            if (p.matcher(file.getName()).matches()) {
                return true;
            }
        }
        return false;
    }

    public String getDescription() {
        return description;
    }
}
