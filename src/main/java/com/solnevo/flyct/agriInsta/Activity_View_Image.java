/*
 * Displays one image that Glide loads from a path passed in the intent, under a title parsed as
 * HTML, and lets the user pan it with one finger and pinch-zoom with two. The touch listener
 * tracks a mode and takes a snapshot of the matrix when each gesture starts. Each move rebuilds
 * the current matrix from that snapshot plus the offset or scale change since the gesture began,
 * then applies it to the view.
 */
package com.solnevo.flyct.agriInsta;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class Activity_View_Image extends AppCompatActivity {

	TextView textView1,tv_footer;
	ImageView img;
	Matrix matrix = new Matrix();
	/**
	 * Snapshot taken at gesture start, so each move is applied relative to it instead of adding up
	 * across events.
	 */
	Matrix savedMatrix = new Matrix();

	// We can be in one of these 3 states
	static final int NONE = 0;
	static final int DRAG = 1;
	static final int ZOOM = 2;
	int mode = NONE;

	// Remember some things for zooming
	PointF startPoint = new PointF();
	PointF midPoint = new PointF();
	/**
	 * Finger spacing when the pinch began; scale = newDist / oldDist, so spreading from 100 px to
	 * 150 px gives 1.5x.
	 */
	float oldDist = 1f;
	ZoomControls zoom;
	String Image_path,Head;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_view_image);

		textView1 = (TextView) findViewById(R.id.textView1);

		zoom=(ZoomControls)findViewById(R.id.zoomControls1);

		img=(ImageView)findViewById(R.id.imageView1);

		Intent intent = getIntent();

		Image_path = intent.getStringExtra("Image");
		Head = intent.getStringExtra("Image1");
		textView1.setText(Html.fromHtml(Head));

        Glide
                .with(this)
                .load(Image_path)
                .thumbnail(0.5f)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(img);

		img.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				ImageView view = (ImageView) v;
				System.out.println("matrix=" + savedMatrix.toString());
				// handle touch events here
				switch (event.getAction() & MotionEvent.ACTION_MASK) {
					// ACTION_MASK drops the pointer index, so POINTER_DOWN and POINTER_UP match
					// any extra finger. A first finger snapshots the matrix and the touch point
					// and starts a drag.
					case MotionEvent.ACTION_DOWN:
						savedMatrix.set(matrix);
						startPoint.set(event.getX(), event.getY());
						mode = DRAG;
						break;
					case MotionEvent.ACTION_POINTER_DOWN:
						oldDist = spacing(event);
						// A pinch starts only when the two fingers are more than 50 px apart;
						// otherwise the mode stays DRAG.
						if (oldDist > 50f) {
							savedMatrix.set(matrix);
							midPoint(midPoint, event);
							mode = ZOOM;
						}
						break;
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_POINTER_UP:
						mode = NONE;
						break;
					case MotionEvent.ACTION_MOVE:
						if (mode == DRAG) {
							// Offset is measured from the first touch point and applied to the
							// snapshot.
							matrix.set(savedMatrix);
							matrix.postTranslate(event.getX() - startPoint.x,
									event.getY() - startPoint.y);
						} else if (mode == ZOOM) {
							float newDist = spacing(event);
							// Spacing of 50 px or less leaves the matrix unchanged for this event.
							if (newDist > 50f) {
								matrix.set(savedMatrix);
								float scale = newDist / oldDist;
								matrix.postScale(scale, scale, midPoint.x, midPoint.y);
							}
						}
						break;
				}
				// The matrix is applied after every event; returning true consumes the event, so
				// later moves keep arriving here.
				view.setImageMatrix(matrix);
				return true;
			}

			@SuppressLint("FloatMath")
			private float spacing(MotionEvent event) {
				// Distance between the first two pointers; it is called only for POINTER_DOWN and
				// in ZOOM mode, when at least two pointers are down.
				float x = event.getX(0) - event.getX(1);
				float y = event.getY(0) - event.getY(1);
				return (float) Math.sqrt(x * x + y * y);
			}

			private void midPoint(PointF point, MotionEvent event) {
				// The average of the two pointers, used as the pivot for scaling.
				float x = event.getX(0) + event.getX(1);
				float y = event.getY(0) + event.getY(1);
				point.set(x / 2, y / 2);
			}
		});


    }
}
