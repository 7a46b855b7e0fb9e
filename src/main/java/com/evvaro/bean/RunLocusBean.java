/*
 * Holds a decoded reply in three nested levels. RunLocusBean wraps one ResultBean, which carries a
 * code, a message and a list of DataBean points. Each point is a flat record of position, motion,
 * place and four temperature readings. No method validates, converts or orders values: each setter
 * stores its argument as given and each getter returns the stored field. It extends no base class,
 * so its only status fields are ResultBean.code and message.
 */
package com.evvaro.bean;

import java.util.List;

public class RunLocusBean {

    /**
     * Null until setResult is called, so a caller reading getResult().getData() must check both
     * levels for null.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String code;
        private String message;
        /**
         * Stores the caller's list reference as given, and getData hands back that same list, so
         * changes made through either side are seen by the other. An absent list stays null rather
         * than empty.
         */
        private List<DataBean> data;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            /**
             * Field names start with capitals while the accessors follow getX naming. Under
             * JavaBeans rules getLat yields the property lat, but getGPSTime keeps GPSTime because
             * its first two letters are capitals. A mapper reading fields and one reading
             * accessors can therefore see different key spellings.
             */
            private int Direction;
            private String GPSTime;
            /**
             * Lat/Lon and Lat02/Lon02 are two independent coordinate pairs, and no code keeps one
             * in step with the other.
             */
            private double Lat;
            private double Lon;
            private double Odometer;
            private String PlaceName;
            private String RoadName;
            private int Speed;
            /**
             * The four temperature fields are plain doubles defaulting to 0.0, so a reading that
             * was never set cannot be told apart from a real 0.0.
             */
            private double Temp1;
            private double Temp2;
            private double Temp3;
            private double Temp4;
            private String Vehicle;
            private double Lon02;
            private double Lat02;

            public String getVehicle() {
                return Vehicle;
            }

            public void setVehicle(String vehicle) {
                // The parameter is lowercase while the field is capitalized, so the assignment
                // needs no this prefix. Renaming the parameter to Vehicle would make it assign to
                // itself.
                Vehicle = vehicle;
            }

            public String getGPSTime() {
                return GPSTime;
            }

            public void setGPSTime(String GPSTime) {
                this.GPSTime = GPSTime;
            }

            public double getLon() {
                return Lon;
            }

            public void setLon(double Lon) {
                this.Lon = Lon;
            }

            public double getLat() {
                return Lat;
            }

            public void setLat(double Lat) {
                this.Lat = Lat;
            }

            public int getDirection() {
                return Direction;
            }

            public void setDirection(int Direction) {
                this.Direction = Direction;
            }

            public double getOdometer() {
                return Odometer;
            }

            public void setOdometer(double Odometer) {
                this.Odometer = Odometer;
            }

            public int getSpeed() {
                return Speed;
            }

            public void setSpeed(int Speed) {
                this.Speed = Speed;
            }

            public String getPlaceName() {
                return PlaceName;
            }

            public void setPlaceName(String PlaceName) {
                this.PlaceName = PlaceName;
            }

            public String getRoadName() {
                return RoadName;
            }

            public void setRoadName(String RoadName) {
                this.RoadName = RoadName;
            }

            public double getTemp1() {
                return Temp1;
            }

            public void setTemp1(double Temp1) {
                this.Temp1 = Temp1;
            }

            public double getTemp2() {
                return Temp2;
            }

            public void setTemp2(double Temp2) {
                this.Temp2 = Temp2;
            }

            public double getTemp3() {
                return Temp3;
            }

            public void setTemp3(double Temp3) {
                this.Temp3 = Temp3;
            }

            public double getTemp4() {
                return Temp4;
            }

            public void setTemp4(double Temp4) {
                this.Temp4 = Temp4;
            }

            public double getLon02() {
                return Lon02;
            }

            public void setLon02(double Lon02) {
                this.Lon02 = Lon02;
            }

            public double getLat02() {
                return Lat02;
            }

            public void setLat02(double Lat02) {
                this.Lat02 = Lat02;
            }
        }
    }
}
