-- stores a coupon applies to (CouponStoreReg)
CREATE TABLE IF NOT EXISTS ps_coupon_store_reg (
  id BIGINT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  status INT NULL DEFAULT 1,
  store_id VARCHAR(64) NULL,
  coupon_id VARCHAR(64) NULL,
  PRIMARY KEY (id),
  KEY idx_coupon_store_coupon (coupon_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
