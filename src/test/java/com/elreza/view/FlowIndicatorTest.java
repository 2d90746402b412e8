package com.elreza.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.wwt.hotel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The dot indicator: the dots that its layout attributes ask for are measured and drawn. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FlowIndicatorTest {

	@Test
	public void theDotsThatTheLayoutAsksForAreMeasuredAndTheFirstIsDrawn() {
		FlowIndicator dots = new FlowIndicator(RuntimeEnvironment.getApplication(),
				Robolectric.buildAttributeSet().addAttribute(R.attr.count, "3").build());
		int any = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		dots.measure(any, any);
		assertEquals(73, dots.getMeasuredWidth()); // 3 dots of radius 9, 9 apart: 54 + 18 + 1

		dots.layout(0, 0, 100, 20);
		Bitmap picture = Bitmap.createBitmap(100, 20, Bitmap.Config.ARGB_8888);
		dots.draw(new Canvas(picture));
		assertEquals(255, Color.alpha(picture.getPixel(37, 10))); // the selected first dot, 28 px in
	}
}
