/*
 * Typed config values, each holding comments, a default and a current value that starts at the
 * default. load replaces the current value from raw TOML data and toToml gives the form written to
 * the file and shown on screen; booleans and lists keep the base behaviour, while enums are stored
 * by constant name.
 */
package com.evladex.configapi.config;

import java.util.List;

public class ConfigValueTypes {
    public static class ConfigValue<T> {
        private final String key;
        private final List<String> comments;
        private final T defaultValue;
        /**
         * Checked against raw data on load and may be wider than T: Enum.class for enums,
         * List.class for lists.
         */
        private final Class<?> type;
        private T value;

        public ConfigValue(String key, List<String> comments, T defaultValue, Class<?> type) {
            this.key = key;
            this.comments = comments;
            this.defaultValue = defaultValue;
            this.type = type;
            this.value = defaultValue;
        }

        public String getKey() {
            return key;
        }

        public List<String> getComments() {
            return comments;
        }

        public T getValue() {
            return value;
        }

        public T getDefaultValue() {
            return defaultValue;
        }

        public void setValue(T value) {
            this.value = value;
        }

        // Nothing, or a value of another type, gives the default.
        @SuppressWarnings("unchecked")
        void load(Object raw) {
            value = type.isInstance(raw) ? (T) raw : defaultValue;
        }

        // How a value is written to a file and shown.
        public Object toToml(Object value) {
            return value;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        public BooleanValue(String key, List<String> comments, Boolean defaultValue) {
            super(key, comments, defaultValue, Boolean.class);
        }
    }

    public static class EnumValue<E extends Enum<E>> extends ConfigValue<E> {
        public EnumValue(String key, List<String> comments, E defaultValue) {
            super(key, comments, defaultValue, Enum.class);
        }

        @Override
        void load(Object raw) {
            try {
                // A missing, non-string or unknown name throws, and the catch sets the default;
                // the test's NOCOLOUR leaves a colour at its default.
                setValue(Enum.valueOf(getDefaultValue().getDeclaringClass(), (String) raw));
            } catch (RuntimeException e) {
                super.load(null);
            }
        }

        @Override
        public Object toToml(Object value) {
            return ((Enum<?>) value).name();
        }
    }
}
