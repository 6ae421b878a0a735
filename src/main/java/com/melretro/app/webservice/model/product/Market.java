package com.melretro.app.webservice.model.product;

/** The market (country) a product or product list belongs to. */
public class Market {
}
