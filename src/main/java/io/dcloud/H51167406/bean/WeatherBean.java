/*
 * Wraps one weather result: a success string plus a WeatherData object holding city identifiers,
 * date and week text, temperature and humidity ranges and extremes, air quality, condition, wind
 * and icon values, each with its code. Nearly every value is a string, so arithmetic or comparison
 * on temperatures or humidity needs parsing first; only aqi and weather_iconid are ints. The
 * accessors only store and return values, with no conversion or checks.
 */
package io.dcloud.H51167406.bean;

/**
 * 天气具体信息
 */
public class WeatherBean {
    /**
     * Kept as a String rather than a boolean, so checking success means comparing text, not
     * testing a flag.
     */
    private String success;
    /**
     * Null until setResult is called, so check it before reading any weather field.
     */
    private WeatherData result;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public WeatherData getResult() {
        return result;
    }

    public void setResult(WeatherData result) {
        this.result = result;
    }

    /**
     * Inner non-static class, so creating one outside WeatherBean needs an enclosing instance, as
     * in bean.new WeatherData(), and each instance keeps a reference to that outer bean.
     */
    public class WeatherData {
        private String weaid;
        private String days;
        private String week;
        private String cityno;
        private String citynm;
        private String cityid;
        private String temperature;//温度区间
        /**
         * temperature_curr and temp_curr are separate fields with their own accessors; setting one
         * leaves the other unchanged, so code reading the current temperature must use whichever
         * one was filled.
         */
        private String temperature_curr;//当前气温
        private String temp_curr;//当前气温
        private String humidity;//湿度区间
        /**
         * Primitive int, so an unset value reads as 0 rather than null and cannot be told apart
         * from a real 0.
         */
        private int aqi;//aqi
        private String weather;//天气状况
        private String weather_icon;//天气状况图标
        /**
         * weather_icon and weather_icon1 are independent strings, as are weatid and weatid1;
         * nothing here keeps them linked.
         */
        private String weather_icon1;//天气状况图标
        private String wind;//风向
        private String winp;//风力
        /**
         * High and low values are strings, and comparing them as text misorders numbers, e.g. "9"
         * sorts after "10", so parse before comparing.
         */
        private String temp_high;//最高温度
        private String temp_low;//最低温度
        private String humi_high;//最高湿度
        private String humi_low;//最低湿度
        private String weatid;//天气状况代码
        private String weatid1;//天气状况代码1
        private String windid;//风向代码
        private String winpid;//风力代码
        /**
         * Like aqi, an int that reads 0 when unset.
         */
        private int weather_iconid;//天气状况图标代码

        public void setWeaid(String weaid) {
            this.weaid = weaid;
        }

        public String getWeaid() {
            return weaid;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public String getDays() {
            return days;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getWeek() {
            return week;
        }

        public void setCityno(String cityno) {
            this.cityno = cityno;
        }

        public String getCityno() {
            return cityno;
        }

        public void setCitynm(String citynm) {
            this.citynm = citynm;
        }

        public String getCitynm() {
            return citynm;
        }

        public void setCityid(String cityid) {
            this.cityid = cityid;
        }

        public String getCityid() {
            return cityid;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature_curr(String temperature_curr) {
            this.temperature_curr = temperature_curr;
        }

        public String getTemperature_curr() {
            return temperature_curr;
        }

        public void setHumidity(String humidity) {
            this.humidity = humidity;
        }

        public String getHumidity() {
            return humidity;
        }

        public void setAqi(int aqi) {
            this.aqi = aqi;
        }

        public int getAqi() {
            return aqi;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public String getWeather() {
            return weather;
        }

        public void setWeather_icon(String weather_icon) {
            this.weather_icon = weather_icon;
        }

        public String getWeather_icon() {
            return weather_icon;
        }

        public void setWeather_icon1(String weather_icon1) {
            this.weather_icon1 = weather_icon1;
        }

        public String getWeather_icon1() {
            return weather_icon1;
        }

        public void setWind(String wind) {
            this.wind = wind;
        }

        public String getWind() {
            return wind;
        }

        public void setWinp(String winp) {
            this.winp = winp;
        }

        public String getWinp() {
            return winp;
        }

        public void setTemp_high(String temp_high) {
            this.temp_high = temp_high;
        }

        public String getTemp_high() {
            return temp_high;
        }

        public void setTemp_low(String temp_low) {
            this.temp_low = temp_low;
        }

        public String getTemp_low() {
            return temp_low;
        }

        public void setHumi_high(String humi_high) {
            this.humi_high = humi_high;
        }

        public String getHumi_high() {
            return humi_high;
        }

        public void setHumi_low(String humi_low) {
            this.humi_low = humi_low;
        }

        public String getHumi_low() {
            return humi_low;
        }

        public void setWeatid(String weatid) {
            this.weatid = weatid;
        }

        public String getWeatid() {
            return weatid;
        }

        public void setWeatid1(String weatid1) {
            this.weatid1 = weatid1;
        }

        public String getWeatid1() {
            return weatid1;
        }

        public void setWindid(String windid) {
            this.windid = windid;
        }

        public String getWindid() {
            return windid;
        }

        public void setWinpid(String winpid) {
            this.winpid = winpid;
        }

        public String getWinpid() {
            return winpid;
        }

        public void setWeather_iconid(int weather_iconid) {
            this.weather_iconid = weather_iconid;
        }

        public int getWeather_iconid() {
            return weather_iconid;
        }

        /**
         * These accessors for temp_curr sit apart from the pair for temperature_curr; each pair
         * reads and writes only its own field.
         */
        public String getTemp_curr() {
            return temp_curr;
        }

        public void setTemp_curr(String temp_curr) {
            this.temp_curr = temp_curr;
        }
    }
}
