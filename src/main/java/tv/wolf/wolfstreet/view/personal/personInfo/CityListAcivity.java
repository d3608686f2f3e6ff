package tv.wolf.wolfstreet.view.personal.personInfo;

import android.content.Intent;
import android.os.Bundle;
import android.util.JsonReader;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;

/**
 * 地区选择的省、市两级，数据与 AreaListActivity 同为 city.json（[{"name":..,"cities":[..]}]，省的 cities 是市，
 * 市和直辖市的 cities 是区）。选定城市后由 AreaListActivity（extra "city"）选区，
 * 再把 "location"（"城市 区"）、"city"、"province" 返回给 PersonInfoActivity。
 */
public class CityListAcivity extends BaseNoSwipbackActivity implements AdapterView.OnItemClickListener {

    private static final int REQ_AREA = 1;
    /** city.json 的全部条目，按文件顺序 */
    private LinkedHashMap<String, List<String>> children = new LinkedHashMap<String, List<String>>();
    /** 当前列出的名字：先是省（不是别的条目的下级的条目），选了省之后是它的市 */
    private ArrayList<String> names = new ArrayList<String>();
    private ArrayAdapter<String> adapter;
    /** 正在列出其下各市的省，列省时为 null */
    private String province;
    private String city;
    private String cityProvince;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_list);
        setImage(null, getResources().getDrawable(R.drawable.nav_back_btn_selector), null, null, getString(R.string.person_address));
        readCityJson();
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names);
        ListView listView = (ListView) findViewById(R.id.list_view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        showProvinces();
    }

    private void readCityJson() {
        try {
            JsonReader reader = new JsonReader(new InputStreamReader(getAssets().open("city.json")));
            try {
                reader.beginArray();
                while (reader.hasNext()) {
                    String name = null;
                    List<String> cities = new ArrayList<String>();
                    reader.beginObject();
                    while (reader.hasNext()) {
                        String key = reader.nextName();
                        if (key.equals("name")) {
                            name = reader.nextString();
                        } else if (key.equals("cities")) {
                            reader.beginArray();
                            while (reader.hasNext())
                                cities.add(reader.nextString());
                            reader.endArray();
                        } else {
                            reader.skipValue();
                        }
                    }
                    reader.endObject();
                    children.put(name, cities);
                }
                reader.endArray();
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private void showProvinces() {
        names.clear();
        names.addAll(children.keySet());
        for (List<String> cities : children.values()) {
            names.removeAll(cities);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String name = names.get(position);
        List<String> cities = children.get(name);
        if (province == null && !cities.isEmpty() && children.containsKey(cities.get(0))) {
            // 省：列出它的市
            province = name;
            names.clear();
            names.addAll(cities);
            adapter.notifyDataSetChanged();
            return;
        }
        // 市，或直辖市（省和市同名）
        city = name;
        cityProvince = province == null ? name : province;
        startActivityForResult(new Intent(this, AreaListActivity.class).putExtra("city", city), REQ_AREA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_AREA && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            intent.putExtra("location", data.getStringExtra("location"));
            intent.putExtra("city", city);
            intent.putExtra("province", cityProvince);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
