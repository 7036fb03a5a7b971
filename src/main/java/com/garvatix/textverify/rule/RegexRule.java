package com.garvatix.textverify.rule;

import java.util.regex.Pattern;

public class RegexRule extends Rule {

    private Pattern pattern;

    public RegexRule(String regex, String message) {
        super(message);
        this.pattern = Pattern.compile(regex);
    }

    @Override
    public boolean verify(CharSequence value) {
        // The whole text must match, not just a part of it.
        return pattern.matcher(value).matches();
    }
}
