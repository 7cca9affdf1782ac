package com.welvodor.vehiclediscipline;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Class that justifies text in a TextView
 * 
 */
public class TextJustification {

	/**
	 * @param textView
	 *            {@link TextView}
	 * @param viewWidth
	 *            available width in pixels
	 */
	public static void justify(TextView textView, float viewWidth) {
		// Lines are joined with single spaces.
		textView.setText(TextUtils.join(" ",
				lineBreak(textView.getText().toString(), textView.getPaint(),
						viewWidth)));
	}

	private static ArrayList<String> lineBreak(String s, Paint p,
			float viewWidth) {
		String[] words = s.split("\\s");
		ArrayList<String> lines = new ArrayList<String>();
		String line = "";
		for (String word : words) {
			// Word widths are measured with the view's paint, so viewWidth must be in pixels with
			// padding removed.
			String candidate = line.isEmpty() ? word : line + " " + word;
			if (p.measureText(candidate) <= viewWidth) {
				line = candidate;
			} else {
				// The number of space widths left over becomes the count of extra spaces. For
				// example, 30px left with a 6px space gives 5.
				lines.add(justifyLine(line,
						(int) ((viewWidth - p.measureText(line)) / p
								.measureText(" "))));
				line = word;
			}
		}
		// The last line is added without justification.
		lines.add(line);
		return lines;
	}

	private static String justifyLine(String line, int wordGaps) {
		String[] words = line.split("\\s");
		String justifiedLine = "";
		String extraSpace = " ";
		// A single word has no gaps to spread the spaces over
		while (words.length > 1 && wordGaps >= words.length - 1) {
			extraSpace += " ";
			wordGaps -= words.length - 1;
		}
		int gapCount = 0;
		for (String word : words) {
			// The leftover spaces go to the earliest words, one each. The last word also gets
			// trailing spaces.
			if (gapCount < wordGaps) {
				justifiedLine += word + " " + extraSpace;
			} else {
				justifiedLine += word + extraSpace;
			}
			gapCount++;
		}
		return justifiedLine;
	}
}
