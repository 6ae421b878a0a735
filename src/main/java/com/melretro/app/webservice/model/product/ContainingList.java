package com.melretro.app.webservice.model.product;

/** A product list that contains a product (ProductWeb.getContainingLists). */
public class ContainingList {
}
