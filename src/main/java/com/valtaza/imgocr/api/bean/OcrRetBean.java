package com.valtaza.imgocr.api.bean;

/** What the OCR service reads from a picture. */
public class OcrRetBean {

    /** One group of words, a line of the picture. */
    public static class Word {
        /**
         * The text of one words_result entry, kept in the service's order.
         */
        private final String words;

        public Word(String words) {
            this.words = words;
        }

        public String getWords() {
            return words;
        }
    }
}
