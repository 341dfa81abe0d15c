/*
 * Shows news items in a scrolling list, keeping only those tied to no city or to a known city.
 * onCreate wires a RecyclerView to an empty NewsAdapter, loads every city from Utils.getCities and
 * then calls requestNews. The response listener parses each JSON entry into a NewsItem, keeps
 * those that checkItemCity accepts and swaps the adapter's list. NewsViewHolder passes row taps to
 * the OnClickListener given to the adapter. A failed request or an empty result leaves the list as
 * it was.
 */
package com.ixbelio.android.ntvhava.tablet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixbelio.android.ntvhava.tablet.utils.AnalyticsManager;
import com.ixbelio.android.ntvhava.tablet.utils.PrefCity;
import com.ixbelio.android.ntvhava.tablet.utils.Utils;
import com.ixbelio.android.ntvhava.tablet.web.WebApiService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsActivity extends Activity {

    RecyclerView newsRecyclerView;

    List<PrefCity> cityList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AnalyticsManager.sendScreenView(this, "Tablet Haberler");
        setContentView(R.layout.activity_news);

        newsRecyclerView = (RecyclerView) findViewById(R.id.news_recycler_view);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        newsRecyclerView.setLayoutManager(layoutManager);

        NewsAdapter adapter = new NewsAdapter(this);
        newsRecyclerView.setAdapter(adapter);

        // onCreateViewHolder copies this listener into each holder it creates, so it must be set
        // before any rows exist to reach all of them.
        adapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v, int position) {

            }
        });

        // The full city list from Utils.getCities, not only the selected cities, is what news
        // items are matched against.
        cityList = Utils.getCities(this);

        // Runs after cityList is loaded, because the response handler filters items against it.
        requestNews();
    }


    void requestNews() {
        WebApiService.requestNews(this, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    JSONArray newsJsonArray = response.optJSONArray("News");
                    if (newsJsonArray != null) {
                        int count = newsJsonArray.length();
                        // Stays null when the array is empty, so no items are collected and the
                        // adapter keeps its current list.
                        ArrayList<NewsItem> items = null;
                        if (count > 0) {
                            items = new ArrayList<NewsItem>(count);
                        }

                        for (int i = 0; i < count; i++) {
                            NewsItem item = new NewsItem();
                            item.parseJson(newsJsonArray.optJSONObject(i));
                            if(items != null && checkItemCity(item))
                                items.add(item);
                        }

                        // The adapter's list is replaced only when at least one item passes the
                        // filter. For example, five items whose codes all miss the known cities
                        // leave the previous list on screen.
                        if (items != null && items.size() > 0 && newsRecyclerView.getAdapter() != null) {
                            NewsAdapter adapter = (NewsAdapter) newsRecyclerView.getAdapter();
                            adapter.list = items;
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    // An item without city codes is shown everywhere; otherwise one of its codes must match a known city
    private boolean checkItemCity(NewsItem item){
        boolean contains = true;
        if(item != null){
            if (item.cityCodes != null && item.cityCodes.size() > 0) {
                if(cityList != null){
                    for (String code : item.cityCodes) {
                        for (PrefCity city : cityList) {
                            // The city code is turned into text so it can be compared with the
                            // string codes parsed from JSON.
                            String cityCode = "" + city.getCode();
                            if (code.equals(cityCode)) {
                                return contains;
                            }
                        }
                    }
                }
                // Reached when cityList is null or none of the item's codes matched any city.
                contains = false;
            }
        }else{
            contains = false;
        }
        return contains;
    }

    public interface OnClickListener {
        void onClick(View view, int position);
    }

    /**
     * Starts with an empty list so getItemCount is zero until requestNews fills it.
     */
    class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        ArrayList<NewsItem> list = new ArrayList<NewsItem>();
        OnClickListener onClickListener;

        Context context;

        public NewsAdapter(Context context) {
            this.context = context.getApplicationContext();
        }

        public void setOnClickListener(OnClickListener clickListener) {
            this.onClickListener = clickListener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row view to the parent itself.
            View v = LayoutInflater.from(context).inflate(R.layout.news_list_item, parent, false);
            NewsViewHolder vh = new NewsViewHolder(v);

            vh.dateTextView = (TextView) v.findViewById(R.id.dateTextView);
            vh.titleTextView = (TextView) v.findViewById(R.id.titleTextView);
            vh.clickListener = onClickListener;

            return vh;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            NewsItem news = getItem(position);
            NewsViewHolder vh = (NewsViewHolder) holder;

            // getItem returns null for a position beyond the list, in which case the row's text is
            // left as it was.
            if (news != null) {

                vh.dateTextView.setText(news.getDateString());
                vh.titleTextView.setText(news.getBody());
            }
        }

        private NewsItem getItem(int position) {
            if (list != null && list.size() > position) {
                return list.get(position);
            }
            return null;
        }

        @Override
        public int getItemCount() {
            return list != null ? list.size() : 0;
        }
    }

    class NewsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public OnClickListener clickListener;
        public TextView titleTextView;
        public TextView dateTextView;

        public NewsViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // getLayoutPosition is the row's position as laid out when it was tapped.
                clickListener.onClick(v, getLayoutPosition());
            }
        }
    }

    /**
     * One news entry; the defaults stand for fields missing from its JSON.
     */
    public class NewsItem {
        String body = "";
        Date entryDate = null;
        public boolean isImportant = false;
        public int order = 0;
        ArrayList<String> cityCodes = new ArrayList<String>();

        /**
         * EntryDate arrives as "/Date(1500000000000)/", or "/Date(1500000000000+0300)/". Stripping
         * the wrapper and the zone offset leaves "1500000000000", which is read as milliseconds
         * since the epoch.
         */
        void parseJson(JSONObject jsonObject) {
            body = jsonObject.optString("Body");
            String dateString = jsonObject.optString("EntryDate");

            // An empty EntryDate leaves entryDate null, which getDateString turns into an empty
            // string.
            if (!dateString.isEmpty()) {
                // The lookbehind removes a four-digit offset only when it follows a digit at the
                // very end. The offset is dropped, not applied. Any other shape of string makes
                // Long.parseLong throw NumberFormatException out of parseJson.
                String parseableStr = dateString.replace("/Date(", "").replace(")/", "").replaceAll("(?<=\\d)[+-]\\d{4}$", "");
                entryDate = new Date(Long.parseLong(parseableStr));
            }

            isImportant = jsonObject.optBoolean("IsImportant");
            order = jsonObject.optInt("Order", 0);

            // A missing CityCodeList leaves cityCodes empty, and checkItemCity then shows the item
            // for every city.
            JSONArray arr = jsonObject.optJSONArray("CityCodeList");
            if(arr != null){
                for (int i = 0; i < arr.length(); i++){
                    // optString gives the text form of each element, so a numeric code 34 becomes
                    // "34" and can be compared with the text form of a city code.
                    String cityCode = arr.optString(i);
                    cityCodes.add(cityCode);
                }
            }

        }

        public String getBody() {
            return body;
        }

        public String getDateString() {
            // Day.month.year with a 24-hour time, in the device's default time zone.
            return entryDate != null ? dateToString(entryDate, "dd.MM.yyyy HH:mm") : "";
        }

        /**
         * Formats with the Turkish locale. Any exception is logged and null is returned.
         */
        public String dateToString(Date dt, String format) {

            String dtStr = null;
            try {
                Locale locale = new Locale("tr", "TR");
                SimpleDateFormat df = new SimpleDateFormat(format, locale);

                dtStr = df.format(dt);
            } catch (Exception e) {
                Log.d("AppUtility", "dateToString::" + e.getMessage());
            }
            return (dtStr);
        }


    }
}
