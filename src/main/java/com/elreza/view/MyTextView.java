/*
 * Draws its text itself, breaking lines at each newline and wherever the next character would pass
 * the view width, then drawing one line per row. onMeasure, once a width is known, runs splitLines
 * and sets the height to lineCount times the rounded font line height, and onDraw reuses the
 * stored lines or, when there are none, splits the text the same way first. Wrapping is per
 * character, not at word boundaries.
 */
package com.elreza.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Vector;

public class MyTextView extends TextView {
	private int lineCount; // 行
	private Vector lines;
	private Paint.FontMetrics fm;
	private float lh;
	private int contentHeight; // 内容的总高度


	// 构造函数
	public MyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		fm = getPaint().getFontMetrics();
		// Ascent is negative, so descent minus ascent is the full line height; example: ascent
		// -20.5 and descent 5.2 give 26 after rounding up.
		lh = (float) Math.ceil(fm.descent - fm.ascent); // 计算每行的高度
	}

	// 根据text的内容及控件的宽度计算分割行
	private void splitLines() {
		lineCount = 0;
		String text = this.getText().toString(); // 以\n为标记分行，以行为单位分段
		lines = new Vector();
		lh = (float) Math.ceil(fm.descent - fm.ascent); // 计算每行的高度
		int begin = 0; // 每行的起始位置
		int count = 0; // 当前行的宽度
		for (int i = 0; i < text.length(); i++) { // 遍历段落中的每个字符
			char ch = text.charAt(i);
			float[] widths = new float[1];
			String str = String.valueOf(ch);
			this.getPaint().getTextWidths(str, widths);
			// The newline ends the line without being included, so two newlines in a row make an
			// empty line.
			if (ch == '\n') { // 遇到\n分割
				lineCount++;
				lines.addElement(text.substring(begin, i));
				begin = i + 1;
				count = 0;
			} else {
				count += (int) Math.ceil(widths[0]);
				// The i > begin test keeps at least one character on every line; i-- makes the
				// overflowing character start the next line and be measured again.
				if (count > this.getWidth() && i > begin) { // 大于控件的宽度分割
					lineCount++;
					lines.addElement(text.substring(begin, i));
					begin = i;
					i--;
					count = 0;
				} else {
					// The last line is added only when the final character is not a newline, so
					// text ending in a newline gets no trailing empty line.
					if (i == text.length() - 1) { // 最后一行
						lineCount++;
						lines.addElement(text.substring(begin, text.length()));
					}
				}
			}
		}
		// With no lines, for example empty text, contentHeight keeps its previous value.
		if (lineCount > 0) {
			contentHeight = (int) (lineCount * lh); // 计算控件的总高度
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int row = 0; // 当前绘制的行号
		if (lines == null || lines.size() == 0) {
			lineCount = 0;
			String text = this.getText().toString(); // 以\n为标记分行，以行为单位分段
			lh = (float) Math.ceil(fm.descent - fm.ascent); // 计算每行的高度
	    	lines = new Vector();
			int begin = 0; // 每行的起始位置
			int count = 0; // 当前行的宽度
			for (int i = 0; i < text.length(); i++) { // 遍历段落中的每个字符
				char ch = text.charAt(i);
				float[] widths = new float[1];
				String str = String.valueOf(ch);
				this.getPaint().getTextWidths(str, widths);
				if (ch == '\n') { // 遇到\n分割
					lineCount++;
					lines.addElement(text.substring(begin, i));
					begin = i + 1;
					count = 0;
				} else {
					count += (int) Math.ceil(widths[0]);
					if (count > this.getWidth() && i > begin) { // 大于控件的宽度分割
						lineCount++;
						lines.addElement(text.substring(begin, i));
						begin = i;
						i--;
						count = 0;
					} else {
						if (i == text.length() - 1) { // 最后一行
							lineCount++;
							lines.addElement(text.substring(begin, text.length()));
						}
					}
				}
			}
		}
		for (int i = 0; i < lineCount; i++) {
			// Baselines sit lh apart, shifted up 2 pixels; with lh 26 the first line is drawn at
			// 24 and the second at 50.
			canvas.drawText((String) (lines.elementAt(i)), 0, lh * (row + 1) - 2, this.getPaint());
			row++;
		}
	}


	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// getWidth is 0 until the first layout, so the first measure keeps the size from TextView
		// and later passes size to the split lines.
		if(this.getWidth() > 0){
			splitLines();
			this.setMeasuredDimension(this.getWidth(), contentHeight);
		}
	}


}
