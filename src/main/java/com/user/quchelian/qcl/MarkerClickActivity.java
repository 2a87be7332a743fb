/*
 * Shows an AMap map with one draggable marker at a fixed coordinate. The marker's icon is made by
 * inflating a small layout, filling in its texts and rendering it into a bitmap. The activity
 * forwards its lifecycle calls to the MapView and sets up the map once in init(). Two buttons
 * either clear the map or clear it and put the marker back, and tapping the marker shows a toast.
 */
package com.user.quchelian.qcl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.Glide;

public class MarkerClickActivity extends Activity implements
		View.OnClickListener {
	private AMap aMap;  
    private MapView mapView;  
    /**
     * The start position used every time the marker is added, including after a reset.
     */
    private LatLng latlng = new LatLng(39.91746, 116.396481);  
    private MarkerOptions markerOption;  
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.marker_activity);
		mapView = (MapView) findViewById(R.id.map);  
        // The MapView needs the saved state here, and the lifecycle calls forwarded below, to
        // create, pause, save and free its map.
        mapView.onCreate(savedInstanceState);
        
        init();

	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}
	
	private void init() {

		Button clearMap = (Button) findViewById(R.id.clearMap);
		clearMap.setOnClickListener(this);
		Button resetMap = (Button) findViewById(R.id.resetMap);
		resetMap.setOnClickListener(this);

		// The map is fetched only while aMap is null, so the marker listener and the first marker
		// are set up once per activity instance.
		if (aMap == null) {  
            aMap = mapView.getMap();  
            setUpMap();  
        }  
	}
	private void setUpMap() {
        aMap.setOnMarkerClickListener(markerClickListener);
        addMarkersToMap();// 往地图上添加marker  
    }  
	
	/** 
     * 在地图上添加marker 
     */  
    private void addMarkersToMap() {  
        // A new option set is built on each call, so each added marker starts at latlng whatever
        // dragging did to an earlier one.
        markerOption = new MarkerOptions()  
                .icon(BitmapDescriptorFactory.fromBitmap(setGeniusIcon(0)))
                .position(latlng).draggable(true);  
        aMap.addMarker(markerOption);  
    }

	/** 
     * 将一个View对象转换为一个 Bitmap 对象 
     * 
     * @param view 要转换的View 
     */  
    public static Bitmap convertViewToBitmap(View view) { 
    	// A size-0 UNSPECIFIED spec sets no limit, so measure() gives the view the width and
    	// height it asks for.
    	int w = View.MeasureSpec.makeMeasureSpec(0,
    			View.MeasureSpec.UNSPECIFIED);
    	int h = View.MeasureSpec.makeMeasureSpec(0,
			View.MeasureSpec.UNSPECIFIED);
        // 使系统知道你的View要多大（包括它的子控件） 
        view.measure(w, h); 
        
        // 然后在layout函数中去定义View的布局（这步是必要的，不然控件不显示内容） 
        view.layout(0 , 0, view.getMeasuredWidth(), view.getMeasuredHeight()); 
        // 在调用了measure和layout后，对View的大小和尺寸进行设置，如果没调用measure和layout，则width和height为0 
        view.buildDrawingCache(); 
        
        // 最后就是获取Bitmap了 
        Bitmap bitmapcache = view.getDrawingCache(); 
        return bitmapcache; 
    } 

    // 创建天才气泡Icon
    public Bitmap setGeniusIcon(int color) {

        View iconView = View.inflate(this, R.layout.pokemon_genius_icon, null);
        ImageView pokemonImage = (ImageView) iconView.findViewById(R.id.pokemon_image_icon);
        TextView tvName = (TextView) iconView.findViewById(R.id.tv_name);
        TextView tvDistance = (TextView) iconView.findViewById(R.id.tv_distance);

        tvName.setText("fd");
        tvDistance.setText("距离：");

        Glide.with(this).load("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1546078225539&di=077e17175bf27d8e5b929fc9ab99038c&imgtype=0&src=http%3A%2F%2Fpic1.nipic.com%2F2008-12-30%2F200812308231244_2.jpg").into(pokemonImage);
        LinearLayout layout = (LinearLayout) iconView.findViewById(R.id.layout);
        Bitmap bitmap = convertViewToBitmap(iconView);
        return bitmap;

    }
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.clearMap:
			if (aMap != null) {
				// clear() removes everything drawn on the map, which stays empty until reset adds
				// the marker again.
				aMap.clear();
			}
			break;
		case R.id.resetMap:
			if (aMap != null) {
				// Reset removes all markers, then adds the marker again at latlng. For example, a
				// marker dragged away returns to its start point.
				aMap.clear();
				addMarkersToMap();
			}
			break;
		default:
			break;
		}

	}

	/**
	 * marker点击监听
	 */
	AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {

		// marker对象被点击时回调的接口
		// 返回 true 则表示接口已响应事件，否则返回false
		@Override
		public boolean onMarkerClick(Marker marker) {
			Toast.makeText(MarkerClickActivity.this, "您点击了Marker", Toast.LENGTH_LONG).show();
			return false;
		}  
	};
}
