/*
 * Tracks the position and down state of up to two touch pointers, stored by pointer id 0 and 1,
 * for callers to poll. onTouchEvent updates the arrays as events arrive, and getTouch0, getTouch1
 * and isTouch read them back.
 */
package com.ixdaren.loveMeter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class MultiTouchView extends View
{
	/**
	 * Size of every array, so pointer ids 0 and 1 are the only slots.
	 */
	private final int TOUCH_CNT = 2;
	
	float[] x = new float[TOUCH_CNT];
	float[] y = new float[TOUCH_CNT];

	boolean[] isTouch = new boolean[TOUCH_CNT]; 
	
    
    public MultiTouchView(Context context) 
    {
		super(context);
	}

    public MultiTouchView(Context context, AttributeSet attrs) 
    {
        super(context, attrs);
    }

    public MultiTouchView(Context context, AttributeSet attrs, int defStyle) 
    {
        super(context, attrs, defStyle);
    }

    /**
     * Takes exactly the size the parent offers, so the view covers the whole area given to it.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) 
    {
    	int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
        
        this.setMeasuredDimension(parentWidth, parentHeight);
    }
    
    
    @SuppressLint({ "ClickableViewAccessibility", "LongLogTag" })
	@Override
    public boolean onTouchEvent(MotionEvent event) 
    {
    	// Index of the pointer this action is about, taken from the action's upper bits; it is 0
    	// for a plain DOWN, UP or MOVE.
    	int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
    	
    	int id = event.getPointerId(pointerIndex);
    	int action = event.getAction() & MotionEvent.ACTION_MASK;
    	
    	
    	int pointCnt = event.getPointerCount();
    	
    	// ignore touches beyond two pointers, but let the first two still end
    	if( (pointCnt <= TOUCH_CNT || action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_CANCEL) && pointerIndex <= TOUCH_CNT - 1)
        {
	    	// Copies the positions of all current pointers on each accepted event, cut to whole
	    	// pixels, and stores only ids 0 and 1.
	    	for (int i = 0; i < pointCnt; ++i) 
	        {
	        	int tmpID = event.getPointerId(i);
	
	        	if (tmpID < x.length)
	        	{
	        		x[tmpID] = (int) event.getX(i);
	        	}
	        	else
	        	{
	        		Log.e("id < x.length", "id < x.length");
	        	}
	        	
	        	if (tmpID < y.length)
	        	{
	        		y[tmpID] = (int) event.getY(i);
	        	}
	        	else
	        	{
	        		Log.e("id < x.length 2", "id < x.length 2");
	        	}
	        }
	        switch (action) {
	        case MotionEvent.ACTION_DOWN:
	        case MotionEvent.ACTION_POINTER_DOWN:
	        // For MOVE the action index is 0, so this marks the id of the first pointer as down.
	        case MotionEvent.ACTION_MOVE:
	        	if (id < isTouch.length)
	        	{
	        		isTouch[id] = true;
	        	}
	        	else
	        	{
	        		Log.e("pointerId < isTouch.length", "pointerId < isTouch.length");
	        	}
	            break;
	        // CANCEL ends every pointer at once.
	        case MotionEvent.ACTION_CANCEL:
	        	isTouch[0] = isTouch[1] = false;
	        	break;
	        // UP and POINTER_UP clear the flag of the pointer that ended.
	        default:
	        	if (id < isTouch.length)
	        	{
	        		isTouch[id] = false;
	        	}
	        	else
	        	{
	        		Log.e("pointerId < isTouch.length 2", "pointerId < isTouch.length 2");
	        	}
	            break;
	        }
        }
        
        // 화면에 그려 확인 해 본다.
        invalidate();
    	
        // Returning true keeps this view receiving the rest of the gesture.
        return true;
    }
    
    /**
     * Returns a new {x, y} array for pointer id 0, so changing it does not change the stored
     * position.
     */
    public float[] getTouch0() 
    {
    	return new float[] {x[0], y[0]};
    }
    
    public float[] getTouch1() 
    {
    	return new float[] {x[1], y[1]};
    }
    
    /**
     * id must be 0 or 1; any other value throws ArrayIndexOutOfBoundsException.
     */
    public boolean isTouch(int id) 
    {
		return isTouch[id];
    }
}
