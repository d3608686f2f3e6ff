/*
 * Lists the areas of one city, read from the bundled city.json asset, and returns the tapped area
 * to the caller. onCreate binds listView, then initView parses the asset into areas and attaches
 * an adapter over that same list. The city comes from the launching intent's city extra, which
 * onItemClick reads again to build the returned location.
 */
package tv.wolf.wolfstreet.view.personal.personInfo;

import android.content.Intent;
import android.os.Bundle;
import android.util.JsonReader;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.base.BaseNoSwipbackActivity;

public class AreaListActivity extends BaseNoSwipbackActivity implements AdapterView.OnItemClickListener {

    @InjectView(R.id.list_view)
    ListView listView;
    /**
     * Backing list of the adapter; onItemClick indexes it by row position.
     */
    private ArrayList<String> areas = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_list);
        // Must run before initView, which uses listView.
        ButterKnife.inject(this);
        initView();
        setImage(null, getResources().getDrawable(R.drawable.nav_back_btn_selector), null, null, getString(R.string.person_address));

    }

    private void initView() {

        InputStream inputStream = null;
        try {
            inputStream = getAssets().open("city.json");
            JsonReader reader = new JsonReader(new InputStreamReader(inputStream));
            // Expects a top-level array of objects; only the name and cities keys get their values
            // read, so objects are expected to hold just those.
            reader.beginArray();
            while (reader.hasNext()) {
                reader.beginObject();
                // Set by a name matching the city and used up at cities, so name must come before
                // cities within an object. Example: with city X, an object with name X and cities
                // [a, b] adds a and b.
                boolean isAdd = false;
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    if (name.equals("name")) {
                        if (reader.nextString().equals(getIntent().getStringExtra("city")))
                            isAdd = true;
                    } else if (name.equals("cities")) {
                        if (isAdd) {
                            reader.beginArray();
                            while (reader.hasNext())
                                areas.add(reader.nextString());
                            reader.endArray();
                            isAdd = false;
                        } else
                            reader.skipValue();
                    }
                }
                reader.endObject();
            }
            reader.endArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            try {
                inputStream.close();
                // Built in finally after the stream is closed, so the list shows whatever areas
                // holds, which is empty when no name matched.
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, areas);
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(this);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.putExtra("area", areas.get(position));
        // e.g. city X and tapped area a give location "X a".
        intent.putExtra("location", getIntent().getStringExtra("city") + " " + areas.get(position));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.image_title_left:
                finish();
                break;
        }
    }
}
