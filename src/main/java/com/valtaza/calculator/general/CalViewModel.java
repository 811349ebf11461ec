/*
 * Keeps the expression being typed in a StringBuilder and republishes it as CalText after every
 * key, with a font size chosen from its length. The key methods edit the buffer under two rules:
 * the number being typed is the run after the last operator, and showingResult marks that the
 * buffer holds a finished result. calculate parses the buffer with evaluate, replaces it with the
 * plain result, and posts both the expression and "=result".
 */
package com.valtaza.calculator.general;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * The general calculator. inputText is the expression being typed, expressionText the last
 * expression calculated and resultText its result ("=24"). × and ÷ go before + and −; after a
 * result, an operator goes on from it and a digit starts anew.
 */
public class CalViewModel extends ViewModel {

    public static final String ERROR_DIVIDE_BY_ZERO = "不能除以0";
    private static final String OPERATORS = "+-×÷";

    public final MutableLiveData<CalText> inputText = new MutableLiveData<>();
    public final MutableLiveData<CalText> resultText = new MutableLiveData<>();
    public final MutableLiveData<CalText> expressionText = new MutableLiveData<>();

    /**
     * Never holds two operators in a row, because inputOperator replaces a trailing one.
     */
    private final StringBuilder input = new StringBuilder();
    /**
     * True only right after a successful calculate; the next digit or dot then starts a fresh
     * expression.
     */
    private boolean showingResult;

    public CalViewModel() {
        clear();
    }

    public void inputNumber(String number) {
        if (showingResult) {
            input.setLength(0);
            showingResult = false;
        }
        String current = currentNumber();
        // A lone 0 is replaced rather than extended: "3+0" followed by 7 gives "3+7".
        if (current.equals("0")) input.setLength(input.length() - 1);
        input.append(number);
        postInput();
    }

    public void inputDot(String dot) {
        if (showingResult) {
            input.setLength(0);
            showingResult = false;
        }
        String current = currentNumber();
        if (current.contains(dot)) return;
        // A dot with no digits before it gets a leading 0: "3+" followed by . gives "3+0.".
        if (current.isEmpty()) input.append('0');
        input.append(dot);
        postInput();
    }

    public void inputOperator(String operator) {
        showingResult = false;
        // On empty input operators are ignored, so an expression starts with "-" only when a
        // negative result is kept.
        if (input.length() == 0) return;
        // "3+" followed by × gives "3×".
        if (isOperator(input.charAt(input.length() - 1))) input.setLength(input.length() - 1);
        input.append(operator);
        postInput();
    }

    public void delete() {
        showingResult = false;
        if (input.length() > 0) input.setLength(input.length() - 1);
        postInput();
    }

    public void clear() {
        input.setLength(0);
        showingResult = false;
        postInput();
        expressionText.setValue(new CalText("", 20));
        resultText.setValue(new CalText("", sizeOf("")));
    }

    public void calculate() {
        // Empty input or a trailing operator leaves every value as it is.
        if (input.length() == 0 || isOperator(input.charAt(input.length() - 1))) return;
        String expression = input.toString();
        String result;
        try {
            // 2.500 shows as 2.5, and 10, which strips to 1E+1, still shows as 10 thanks to
            // toPlainString.
            result = evaluate(expression).stripTrailingZeros().toPlainString();
            input.setLength(0);
            input.append(result);
            showingResult = true;
        } catch (ArithmeticException e) {
            // On division by zero the buffer stays as typed, so it can still be edited.
            result = ERROR_DIVIDE_BY_ZERO;
        }
        expressionText.setValue(new CalText(expression, 20));
        String shown = "=" + result;
        resultText.setValue(new CalText(shown, sizeOf(shown)));
    }

    private void postInput() {
        String text = input.length() == 0 ? "0" : input.toString();
        inputText.setValue(new CalText(text, sizeOf(text)));
    }

    /** Text shrinks as it grows so that it keeps to one line. */
    private static float sizeOf(String text) {
        // "=12345678" has 9 characters, so it gets 36.
        if (text.length() <= 8) return 48;
        if (text.length() <= 12) return 36;
        return 26;
    }

    private String currentNumber() {
        int start = input.length();
        while (start > 0 && !isOperator(input.charAt(start - 1))) start--;
        return input.substring(start);
    }

    private static boolean isOperator(char c) {
        return OPERATORS.indexOf(c) >= 0;
    }

    /** @throws ArithmeticException on a division by zero */
    static BigDecimal evaluate(String expression) {
        // "-2×3" becomes "0-2×3", which gives -6.
        if (expression.startsWith("-")) expression = "0" + expression;
        List<BigDecimal> terms = new ArrayList<>();
        List<Character> signs = new ArrayList<>();
        int i = 0;
        char pending = '+';
        BigDecimal term = null;
        while (i < expression.length()) {
            int start = i;
            while (i < expression.length() && !isOperator(expression.charAt(i))) i++;
            BigDecimal number = new BigDecimal(expression.substring(start, i));
            if (term == null) {
                term = number;
            } else if (pending == '×') {
                term = term.multiply(number);
            } else {
                // ÷ keeps 12 decimal places: 1÷3 gives 0.333333333333.
                term = term.divide(number, 12, RoundingMode.HALF_UP);
            }
            char next = i < expression.length() ? expression.charAt(i++) : '+';
            // × and ÷ fold into the running term; + or −, or the end read as +, closes it. For
            // "3+4×5" the terms are 3 and 20 with signs + and +, so the sum is 23.
            if (next == '+' || next == '-') {
                terms.add(term);
                signs.add(next);
                term = null;
            }
            pending = next;
        }
        BigDecimal sum = terms.get(0);
        for (int k = 1; k < terms.size(); k++) {
            // signs.get(k - 1) is the sign written before term k.
            sum = signs.get(k - 1) == '+' ? sum.add(terms.get(k)) : sum.subtract(terms.get(k));
        }
        return sum;
    }
}
