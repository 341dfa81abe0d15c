/*
 * Holds app-wide state for a weather app and caches the data it fetches. On start it sets up crash
 * reporting, push notifications and the shared image loader. After that it serves city lists,
 * forecasts, current and hourly conditions, lifestyle data, adverts and news, each fetched through
 * Utils.getData. Each getter loads its data on first use, or again after resetAll or a failed
 * fetch has left the field null. updateAll refreshes the city selection and then each dataset in a
 * fixed order, stopping at the first one that comes back null. The per-city loaders share the
 * iller list and rebuild it through updateIller when it is null.
 */
package com.ixbelio.android.ntvhava.tablet;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.ixbelio.android.ntvhava.tablet.loaders.ImageLoader;
import com.ixbelio.android.ntvhava.tablet.models.Adverts;
import com.ixbelio.android.ntvhava.tablet.models.CurrentCondition;
import com.ixbelio.android.ntvhava.tablet.models.HourlyWeather;
import com.ixbelio.android.ntvhava.tablet.models.LifeStyle;
import com.ixbelio.android.ntvhava.tablet.models.NewsList;
import com.ixbelio.android.ntvhava.tablet.models.SeaTemperature;
import com.ixbelio.android.ntvhava.tablet.models.SnowDepth;
import com.ixbelio.android.ntvhava.tablet.models.SpecialData;
import com.ixbelio.android.ntvhava.tablet.models.WeatherForecast;
import com.ixbelio.android.ntvhava.tablet.utils.PrefCity;
import com.ixbelio.android.ntvhava.tablet.utils.Utils;
import com.crashlytics.android.Crashlytics;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;

import oauth.signpost.OAuthProvider;
import oauth.signpost.commonshttp.CommonsHttpOAuthConsumer;

import twitter4j.Twitter;

public class NTVHava extends Application {

    /**
     * Every city returned by Utils.getCities; iller below holds only the entries whose isSelected
     * is true, in the same order, and updateIller rebuilds both together.
     */
    private List<PrefCity> tumiller = null;
    private List<PrefCity> iller = null;
    /**
     * One forecast per selected city, index-aligned with iller; beslik below is the single
     * forecast for the widget's preferred city.
     */
    private List<WeatherForecast> onbeslik = null;
    private WeatherForecast beslik = null;
    /**
     * Current condition per selected city, index-aligned with iller; null when no city is selected
     * or when any city's fetch failed.
     */
    private List<CurrentCondition> havalar = null;
    private List<HourlyWeather> saatlik = null;
    private List<LifeStyle> yasam = null;
    private SpecialData special = null;
    private Adverts adverts = null;
    private NewsList generalNews = null;
    private List<NewsList> regionalNews = null;
    /**
     * Current condition for the widget's preferred city, cached apart from havalar and not cleared
     * by resetAll.
     */
    private CurrentCondition curweather = null;
    /**
     * Set to true in onCreate. updateSpecialData sets it to true when sea temperatures exist and
     * to false when only snow depths exist.
     */
    private boolean isDenizAvaible;
    private Twitter twitter;
    private OAuthProvider provider;
    private CommonsHttpOAuthConsumer consumer;

    /**
     * Field initializers run during construction, so this is the Application itself; it is used to
     * read the widget city preference.
     */
    private Context context = this;

    private ImageLoader imageLoader = null;
    /**
     * Becomes true when a notification is opened while the app is not in focus.
     */
    public boolean pushAvailable;
    public boolean isPlaceSettingsOpen = false;
    public boolean isAnythingChanged = false;

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());

        // Builds OneSignal from the application context and registers the handler before calling
        // init.
        OneSignal.startInit(this)
                .setNotificationOpenedHandler(new OneSignal.NotificationOpenedHandler() {
                    @Override
                    public void notificationOpened(OSNotificationOpenResult osNotificationOpenResult) {
                        // Open the news screen right away if the app is in the foreground,
                        // otherwise remember that a push is waiting
                        if (osNotificationOpenResult.notification.isAppInFocus) {
                            Intent intent = new Intent(NTVHava.this, NewsActivity.class);
                            // Starting an activity from a non-activity context requires
                            // FLAG_ACTIVITY_NEW_TASK; without it Android throws at startActivity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);

                        } else {
                            pushAvailable = true;
                        }
                    }
                }).init();

        isDenizAvaible = true;

        // ImageLoader class instance
        imageLoader = new ImageLoader(this);
    }

    public Twitter getTwitter() {
        return twitter;
    }

    public void setTwitter(Twitter twitter) {
        this.twitter = twitter;
    }

    public OAuthProvider getProvider() {
        return provider;
    }

    public void setProvider(OAuthProvider provider) {
        this.provider = provider;
    }

    public CommonsHttpOAuthConsumer getConsumer() {
        return consumer;
    }

    public void setConsumer(CommonsHttpOAuthConsumer consumer) {
        this.consumer = consumer;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    /**
     * Nulls the cached datasets so the next getter refetches each one; beslik, curweather,
     * isDenizAvaible and the image loader keep their values.
     */
    public void resetAll() {
        iller = null;
        tumiller = null;
        onbeslik = null;
        havalar = null;
        saatlik = null;
        yasam = null;
        special = null;
        adverts = null;
        generalNews = null;
        regionalNews = null;
    }

    /**
     * Cities and current conditions are always fetched; every later step runs only if the one
     * before it left a non-null result. For example, if updateSaatlik leaves saatlik null, special
     * data, adverts, lifestyle and news are not requested, their previous values stay, and the
     * result is false.
     */
    public boolean updateAll() {
        boolean result = false;
        updateIller();
        updateHavalar();
        if (havalar != null) {
            updateOnbeslik();
            if (onbeslik != null) {
                updateSaatlik();
                if (saatlik != null) {
                    updateSpecialData();
                    if (special != null) {
                        updateAdverts();
                        if (adverts != null) {
                            updateYasam();
                            if (yasam != null) {
                                updateGeneralNews();
                                if (generalNews != null) {
                                    updateRegionalNews();
                                    if (regionalNews != null)
                                        result = true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Example: if Utils.getCities returns three cities and only the second is selected, tumiller
     * has three entries and iller has one.
     */
    public void updateIller() {
        tumiller = Utils.getCities(this);

        iller = new ArrayList<PrefCity>();
        for (int i = 0; i < tumiller.size(); i++)
            if (tumiller.get(i).isSelected())
                iller.add(tumiller.get(i));
    }

    /**
     * Unlike updateHavalar, this neither rejects an empty selection nor drops a failed city: a
     * null result is stored in that city's slot and the list is always assigned.
     */
    public void updateOnbeslik() {
        if (iller == null)
            updateIller();

        // The list is built in a local and assigned to the field only at the end, so readers never
        // see it half-filled.
        List<WeatherForecast> onbeslik = new ArrayList<WeatherForecast>();
        for (int i = 0; i < iller.size(); i++)
            onbeslik.add((WeatherForecast) Utils.getData("http://service.weatherapp.example/json/weather-forecast?city_code=" + iller.get(i).getCode(), WeatherForecast.class));

        this.onbeslik = onbeslik;
    }

    /**
     * The forecast for the widget city preference is fetched on every call, cached in beslik and
     * also returned; it may be null if the fetch fails.
     */
    public WeatherForecast updateBeslik() {
        String city_pref = Utils.getWidgetCityCodePref(context);

        beslik = (WeatherForecast) Utils.getData("http://service.weatherapp.example/json/weather-forecast?city_code=" + city_pref, WeatherForecast.class);
        return beslik;
    }

    /**
     * All or nothing: if any city's fetch returns null, havalar becomes null and the remaining
     * cities are not requested. For example, with three selected cities and a failure on the
     * second, the third is never fetched.
     */
    public void updateHavalar() {
        if (iller == null)
            updateIller();
        if (iller.size() != 0) {

            List<CurrentCondition> havalar = new ArrayList<CurrentCondition>();
            for (int i = 0; i < iller.size(); i++) {
                String url = "http://service.weatherapp.example/json/current-condition?city_code=" + iller.get(i).getCode();
                Object data = Utils.getData(url, CurrentCondition.class);
                if (data == null) {
                    this.havalar = null;
                    return;
                }
                else
                havalar.add((CurrentCondition) data);
            }

            this.havalar = havalar;
        } else {
            this.havalar = null;
            return;
        }
    }

    /**
     * Stores whatever Utils.getData returns, so a failed fetch leaves curweather null, and
     * getCurrentWeather will try again.
     */
    public void updateCurrentWeather() {
        String city_pref = Utils.getWidgetCityCodePref(context);
        String url = "http://service.weatherapp.example/json/current-condition?city_code=" + city_pref;
        Object data = Utils.getData(url, CurrentCondition.class);
        curweather = (CurrentCondition) data;
    }

    /**
     * Same all-or-nothing rule as updateHavalar: an empty selection or any failed city leaves
     * saatlik null.
     */
    public void updateSaatlik() {
        if (iller == null)
            updateIller();
        if (iller.size() != 0) {

            List<HourlyWeather> saatlik = new ArrayList<HourlyWeather>();
            for (int i = 0; i < iller.size(); i++) {
                String url = "http://service.weatherapp.example/json/hourly-weather?city_code=" + iller.get(i).getCode();
                Object data = Utils.getData(url, HourlyWeather.class);
                if (data == null) {
                    this.saatlik = null;
                    return;
                }
                else
                saatlik.add((HourlyWeather) data);

            }
            this.saatlik = saatlik;
        } else {
            this.saatlik = null;
            return;
        }
    }

    /**
     * A failed fetch leaves special null. Otherwise the lists it carries decide the isDenizAvaible
     * flag.
     */
    public void updateSpecialData() {

        Object data = Utils.getData("http://service.weatherapp.example/json/special-data", SpecialData.class);
        if (data == null) {
            special = null;
        } else {
            special = (SpecialData) data;
            List<SeaTemperature> tempList = special.getSeaTemperatures();
            List<SnowDepth> snowList = special.getSnowDepths();
            // Sea temperatures take priority over snow depths; when both lists are null or empty,
            // the flag keeps its previous value.
            if (tempList != null && tempList.size() > 0)
                isDenizAvaible = true;
            else if (snowList != null && snowList.size() > 0)
                isDenizAvaible = false;
        }

    }

    public void updateAdverts() {
        Object data = Utils.getData("http://service.weatherapp.example/json/advert", Adverts.class);
        if (data == null) {
            adverts = null;
        } else {
            adverts = (Adverts) data;
        }
    }

    public void updateGeneralNews() {
        Object data = Utils.getData("http://service.weatherapp.example/json/general-news", NewsList.class);
        if (data == null) {
            generalNews = null;
        } else {
            generalNews = (NewsList) data;
        }
    }

    /**
     * Like updateOnbeslik, a failed city stores null in its slot and the list is always assigned,
     * so the regionalNews check in updateAll passes whenever this method returns.
     */
    public void updateRegionalNews() {
        if (iller == null)
            updateIller();
        List<NewsList> regionalNews = new ArrayList<NewsList>();
        for (int i = 0; i < iller.size(); i++)
            regionalNews.add((NewsList) Utils.getData("http://service.weatherapp.example/json/regional-news?city_code=" + iller.get(i).getCode(), NewsList.class));
        this.regionalNews = regionalNews;
    }

    /**
     * Same all-or-nothing rule as updateHavalar: an empty selection or any failed city leaves
     * yasam null.
     */
    public void updateYasam() {
        if (iller == null)
            updateIller();
        if (iller.size() != 0) {

            List<LifeStyle> yasam = new ArrayList<LifeStyle>();
            for (int i = 0; i < iller.size(); i++) {
                String url = "http://service.weatherapp.example/json/life-style?city_code=" + iller.get(i).getCode();
                Object data = Utils.getData(url, LifeStyle.class);
                if (data == null) {
                    this.yasam = null;
                    return;
                }
                yasam.add((LifeStyle) data);
            }
            this.yasam = yasam;
        } else {
            this.yasam = null;
            return;
        }
    }

    public List<PrefCity> getIller() {
        if (iller == null)
            updateIller();
        return iller;
    }

    /**
     * updateIller rebuilds both lists, so a first call here also replaces iller.
     */
    public List<PrefCity> getTumiller() {
        if (tumiller == null)
            updateIller();
        return tumiller;

    }

    public SpecialData getSpecialData() {
        if (special == null)
            updateSpecialData();
        return special;
    }

    public List<WeatherForecast> getOnbeslik() {
        if (onbeslik == null)
            updateOnbeslik();
        return onbeslik;
    }

    /**
     * Failures leave havalar null, so each call after a failure sends fresh requests for every
     * selected city; the same holds for the other lazy getters.
     */
    public List<CurrentCondition> getHavalar() {
        if (havalar == null) {
            updateHavalar();
        }
        return havalar;
    }

    public List<HourlyWeather> getSaatlik() {
        if (saatlik == null)
            updateSaatlik();
        return saatlik;
    }

    public CurrentCondition getCurrentWeather() {
        if (curweather == null)
            updateCurrentWeather();
        return curweather;
    }

    public List<LifeStyle> getYasam() {
        if (yasam == null)
            updateYasam();
        return yasam;
    }

    public Adverts getAdverts() {
        if (adverts == null)
            updateAdverts();
        return adverts;
    }

    public NewsList getGeneralNews() {
        if (generalNews == null)
            updateGeneralNews();
        return generalNews;
    }

    public List<NewsList> getRegionalNews() {
        if (regionalNews == null)
            updateRegionalNews();
        return regionalNews;
    }

    public boolean isDenizAvaible() {
        return isDenizAvaible;
    }

    public void setDenizAvaible(boolean isDenizAvaible) {
        this.isDenizAvaible = isDenizAvaible;
    }
}
