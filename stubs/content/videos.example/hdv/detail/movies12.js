{
 "desc": "The story of movie 12.",
 "img": "http://videos.example/img/poster_red.png",
 "actor": "Ann Lee,Bo Chen,",
 "director": "Cai Wu",
 "url": "http://videos.example/play/movies12.m3u8",
 "category": "Movies",
 "area": "Asia",
 "year": "2012",
 "fromSiteName": "Tiger"
}
