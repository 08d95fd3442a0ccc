-- DTP shopping cart (ShoppingCartEntity)
CREATE TABLE IF NOT EXISTS ps_shopping_cart (
  id BIGINT NOT NULL AUTO_INCREMENT,
  account_no VARCHAR(64) NULL,
  store_id VARCHAR(64) NULL,
  drug_id VARCHAR(64) NULL,
  item_num BIGINT NULL,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id),
  KEY idx_cart_account (account_no)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
